/*
 * Tests BaseClickItemAdapter through an anonymous subclass whose holders are fixed-size
 * FrameLayouts, shown in a real RecyclerView. The first test checks that click and long-click
 * listeners set on the adapter get the holder's adapter position. It also checks that rebinding
 * after setData reuses the click listeners the holders already had. The second test checks that a
 * listener set after the rows are bound still fires on holders recycled by scrolling.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseClickItemAdapterTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The subclass only creates holders. Binding and the click wiring come from
     * BaseClickItemAdapter.
     */
    private final BaseClickItemAdapter<String> adapter = new BaseClickItemAdapter<String>() {
        @NonNull
        @Override
        public ItemViewHolder<String> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout item = new FrameLayout(parent.getContext());
            // Each row is 40 px tall, which the scroll distances in the second test are measured
            // against.
            item.setLayoutParams(new RecyclerView.LayoutParams(100, 40));
            return new ItemViewHolder<>(item);
        }
    };

    /**
     * Data is set before the adapter is attached. The idle then lets the RecyclerView lay out and
     * bind the visible rows.
     */
    private RecyclerView show(List<String> items) {
        adapter.setData(items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void clicksOnAnItemReachTheAdapterListenersWithItsPosition() {
        // the name methods return (an anonymous class's simple name is empty)
        assertEquals("", adapter.getSimpleNameDoubled() + adapter.getSimpleNameThrice());
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> clicks.add("click " + position));
        adapter.setOnItemLongClickListener((a, view, position) -> clicks.add("long " + position));
        RecyclerView list = show(Arrays.asList("a", "b", "c"));

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        second.performClick();
        // performLongClick returns true only when a long-click listener consumed the event, so
        // this also shows the adapter reports the long click as handled.
        assertTrue(second.performLongClick());
        assertEquals(Arrays.asList("click 1", "long 1"), clicks);

        // a new list recycles the holders, and their listeners go back to the pool for the next binds
        List<View.OnClickListener> pooled = new ArrayList<>();
        // Records the click listener of each of the three bound rows before the data changes.
        for (int i = 0; i < 3; i++) pooled.add(shadowOf(list.getChildAt(i)).getOnClickListener());
        adapter.setData(Arrays.asList("x", "y"));
        shadowOf(Looper.getMainLooper()).idle();
        clicks.clear();
        for (int i = 0; i < 2; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            // Every rebound row carries one of the earlier listener objects, so rebinding reuses
            // listeners rather than creating new ones. It must still report the new position.
            assertTrue(pooled.contains(shadowOf(item).getOnClickListener()));
            item.performClick();
        }
        assertEquals(Arrays.asList("click 0", "click 1"), clicks);
    }

    @Test
    public void aListenerSetAfterTheListIsShownWorksWhileScrolling() {
        List<String> items = new ArrayList<>();
        // 60 rows of 40 px make 2400 px of content, more than one screen, so scrolling has to
        // recycle holders.
        for (int i = 0; i < 60; i++) items.add("item " + i);
        RecyclerView list = show(items);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((a, view, position) -> clicked.add(position));

        // the holders bound before the listener leave the screen and are recycled, then reused
        for (int i = 0; i < 6; i++) {
            // Six scrolls of 400 px each. RecyclerView stops at the end of the content, and the
            // rows bound before the listener was set move off-screen into the recycled pool.
            list.scrollBy(0, 400);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View top = list.getChildAt(0);
        top.performClick();
        // The reported position must equal the row's adapter position, whatever it is after
        // scrolling.
        assertEquals(Arrays.asList(list.getChildAdapterPosition(top)), clicked);
    }
}
