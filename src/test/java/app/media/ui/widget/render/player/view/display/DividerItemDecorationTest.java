/*
 * Checks where DividerItemDecoration paints its dividers by reading pixels off a drawn list.
 * drawList builds a RecyclerView of white items with the decoration under test, lays it out by
 * hand at 200 by 200 and draws it into a bitmap. Each test then samples points along the list's
 * axis and compares each one with the expected divider or item colour. The vertical test passes
 * the two extra boolean arguments and expects dividers before the first and after the last item.
 * The horizontal test uses the four-argument constructor and expects dividers between items alone.
 */
package app.media.ui.widget.render.player.view.display;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas write real pixels into the bitmap, which every getPixel
 * assertion here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DividerItemDecorationTest {

    /**
     * Divider pixels are compared exactly against this value, so it must equal the colour the
     * decoration resolves from android.R.color.holo_red_dark.
     */
    private static final int RED = 0xFFCC0000;
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * JUnit makes a new instance for each test method, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A list of white 40-pixel items, 200 pixels square, drawn. */
    private Bitmap drawList(int orientation, RecyclerView.ItemDecoration decoration, int itemCount) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setBackgroundColor(WHITE);
                // Items span the whole cross axis and are 40 px along the list's axis, so three
                // items plus 4 px dividers fill less than 200 px and leave untouched space at the
                // end.
                item.setLayoutParams(new RecyclerView.LayoutParams(orientation == RecyclerView.VERTICAL ? 200 : 40,
                        orientation == RecyclerView.VERTICAL ? 40 : 200));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return itemCount;
            }
        });
        // Measuring and laying out with exact 200 px specs makes the list create and place its
        // children without a window or a looper pass, so draw can run straight after.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 200);
        // An ARGB_8888 bitmap starts fully transparent, so any pixel nothing paints reads as 0.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void verticalDividersBetweenItemsWithFirstAndLast() {
        Bitmap list = drawList(RecyclerView.VERTICAL, new DividerItemDecoration(activity, RecyclerView.VERTICAL,
                android.R.color.holo_red_dark, 4, true, true), 3);
        // first divider, item, divider, item, divider, item, last divider
        int[] rows = {2, 20, 46, 60, 90, 110, 134};
        // With 4 px dividers at both ends the layout is divider 0–4, item 4–44, divider 44–48,
        // item 48–88, divider 88–92, item 92–132 and divider 132–136, so each sampled row falls
        // inside the matching band.
        int[] colours = {RED, WHITE, RED, WHITE, RED, WHITE, RED};
        for (int i = 0; i < rows.length; i++) {
            assertEquals("row " + rows[i], colours[i], list.getPixel(100, rows[i]));
        }
        // Row 140 lies past the last divider, which ends at 136, so nothing has drawn there.
        assertEquals(0, list.getPixel(100, 140));
    }

    @Test
    public void horizontalDividersOnlyBetweenItems() {
        Bitmap list = drawList(RecyclerView.HORIZONTAL, new DividerItemDecoration(activity, RecyclerView.HORIZONTAL,
                android.R.color.holo_red_dark, 4), 3);
        // Without end dividers the layout is item 0–40, divider 40–44, item 44–84, divider 84–88
        // and item 88–128. Column 125 is still inside the last item, and column 130 is empty
        // space, which reads 0.
        int[] columns = {2, 42, 60, 86, 100, 125, 130};
        int[] colours = {WHITE, RED, WHITE, RED, WHITE, WHITE, 0};
        for (int i = 0; i < columns.length; i++) {
            assertEquals("column " + columns[i], colours[i], list.getPixel(columns[i], 100));
        }
    }
}
