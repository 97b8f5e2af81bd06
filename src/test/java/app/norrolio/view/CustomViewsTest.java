/*
 * Covers the custom views and helpers of app.norrolio.view together with RoundRectView. The Rows
 * adapter and laidOut give any RecyclerView twenty 100 px rows inside a 400 by 300 box laid out by
 * hand, and down() makes a single touch at (10, 10). The tests then check scroll offset callbacks
 * and touch blocking, paired lists that scroll together, grid spacing offsets, the pager's swipe
 * switch, the marquee and rotation behaviour, the pill's drawing, visibility checks and the two
 * item click bridges.
 */
package app.norrolio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.media.util.RoundRectView;
import app.notify.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * Each test instance gets its own set-up activity to build views with.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Twenty rows of 100 px. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 20;
        }
    }

    /**
     * Returns the list it was given, typed as its own class, so a test can build and lay out a
     * custom list in one expression.
     */
    private static <T extends RecyclerView> T laidOut(T list, RecyclerView.LayoutManager layoutManager) {
        list.setLayoutManager(layoutManager);
        list.setAdapter(new Rows());
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 300);
        return list;
    }

    /**
     * Each call makes a fresh ACTION_DOWN stamped with the current uptime.
     */
    private static MotionEvent down() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
    }

    @Test
    public void recyclerViewReportsScrollOffsetsAndBlocksTouches() {
        NorroLioRecyclerView list = laidOut(new NorroLioRecyclerView(activity), new LinearLayoutManager(activity));
        List<Integer> offsets = new ArrayList<>();
        // The listener receives the running vertical offset, so scrolling by 50 and then 100
        // reports 50 and then 150. It returns Unit.INSTANCE because the listener is a Kotlin
        // function type.
        list.addNorroLioListener((view, offsetX, dx, offsetY, dy) -> {
            offsets.add(offsetY);
            return Unit.INSTANCE;
        });
        list.scrollBy(0, 50);
        list.scrollBy(0, 100);
        assertEquals(List.of(50, 150), offsets);

        // A touch is handled until FLAG_BLOCK_TOUCH is set; after that, dispatch reports it
        // unhandled.
        assertTrue(list.dispatchTouchEvent(down()));
        list.setFlag(NorroLioRecyclerView.FLAG_BLOCK_TOUCH);
        assertFalse(list.dispatchTouchEvent(down()));
    }

    @Test
    public void linkedListsScrollTogether() {
        LinkedScrollRecyclerView first = laidOut(new LinkedScrollRecyclerView(activity), new LinearLayoutManager(activity));
        LinkedScrollRecyclerView second = laidOut(new LinkedScrollRecyclerView(activity), new LinearLayoutManager(activity));
        // Scrolling either list moves the other. 120 down on the first, then 20 up on the second,
        // leaves both at 100.
        first.scrollBy(0, 120);
        assertEquals(120, second.computeVerticalScrollOffset());
        second.scrollBy(0, -20);
        assertEquals(100, first.computeVerticalScrollOffset());
    }

    @Test
    public void gridSpacingPadsTheFirstRowOnceAndNeighboursOnOneSide() {
        RecyclerView grid = new RecyclerView(activity);
        // Two spans with 8 px spacing. The expected offsets are (0, 8, 8) for the first item in
        // the left column, (8, 8, 0) for the first item in the right column, and (0, 16, 8) for
        // the third item. Bottom offsets are not read, which is why each Rect has 0 there.
        grid.addItemDecoration(new GridSpacingItemDecoration(2, 8));
        laidOut(grid, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        Rect[] offsets = new Rect[3];
        for (int i = 0; i < 3; i++) {
            View item = grid.getChildAt(i);
            RecyclerView.LayoutManager layout = grid.getLayoutManager();
            offsets[i] = new Rect(layout.getLeftDecorationWidth(item), layout.getTopDecorationHeight(item), layout.getRightDecorationWidth(item), 0);
        }
        assertEquals(new Rect(0, 8, 8, 0), offsets[0]);
        assertEquals(new Rect(8, 8, 0, 0), offsets[1]);
        assertEquals(new Rect(0, 16, 8, 0), offsets[2]);
    }

    @Test
    public void pagerSwipesOnlyWhileScanScrollIsOn() {
        // The pager has two plain pages and is never laid out. It handles a touch until
        // setScanScroll(false), after which both onTouchEvent and onInterceptTouchEvent return
        // false.
        ScanScrollViewPager pager = new ScanScrollViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        assertTrue(pager.onTouchEvent(down()));
        pager.setScanScroll(false);
        assertFalse(pager.onTouchEvent(down()));
        assertFalse(pager.onInterceptTouchEvent(down()));
    }

    @Test
    public void textAndImageViewsKeepTheirAnimations() {
        // The marquee view comes with marquee ellipsizing and reports itself focused without being
        // given focus.
        MarqueeTextView marquee = new MarqueeTextView(activity);
        assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
        assertTrue(marquee.isFocused());

        RotatingImageView spinner = new RotatingImageView(activity);
        // The spinner keeps redrawing itself while animation is enabled. Once it is disabled and
        // the looper has run, a draw no longer schedules another one.
        activity.setContentView(spinner);
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        assertTrue(redrawsAfterDrawing(spinner, canvas));
        spinner.setEnableAnimation(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(redrawsAfterDrawing(spinner, canvas));
    }

    /**
     * Clears the invalidation flag, draws once and lets 100 ms of looper time pass. The result
     * shows whether that draw led the view to ask for another frame.
     */
    private static boolean redrawsAfterDrawing(View view, Canvas canvas) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(view).clearWasInvalidated();
        view.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(view).wasInvalidated();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundRectViewDrawsAPillInItsColour() {
        RoundRectView pill = new RoundRectView(activity);
        pill.setColor(Color.RED);
        pill.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        pill.layout(0, 0, 100, 40);
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        pill.draw(new Canvas(bitmap));
        // The centre of the 100 by 40 pill is its colour, and the corner pixel stays transparent
        // because the rounded edge leaves it unpainted.
        assertEquals(Color.RED, bitmap.getPixel(50, 20));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
    }

    @Test
    public void visibilityCheckTagsTheViewWithItsOffsetTop() {
        FrameLayout root = new FrameLayout(activity);
        View shown = new View(activity);
        root.addView(shown, new FrameLayout.LayoutParams(100, 100));
        View below = new View(activity);
        FrameLayout.LayoutParams belowParams = new FrameLayout.LayoutParams(100, 100);
        // A 5000 px top margin places this view far below the window's bottom edge.
        belowParams.topMargin = 5000;
        root.addView(below, belowParams);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        int[] location = new int[2];
        shown.getLocationInWindow(location);

        // A check with a 10 dp margin tags the visible view with its window y plus 10 dp in
        // pixels. The view pushed below the window is reported as not visible.
        assertTrue(ViewVisibilityUtils.isViewVisibleInWindow(activity, shown, 10));
        assertEquals(location[1] + DensityUtils.dp2px(10), shown.getTag());
        assertTrue(ViewVisibilityUtils.isViewTopVisible(shown));
        assertFalse(ViewVisibilityUtils.isViewVisibleInWindow(activity, below, 0));
    }

    @Test
    public void bothItemClickBridgesReachTheOwner() {
        List<Object> clicks = new ArrayList<>();
        OnItemClickListener owner = (view, position) -> {
            clicks.add(view);
            clicks.add(position);
        };
        View item = new View(activity);
        // One bridge is run directly and the other is called with the view. Each passes the view
        // and its own position to the owner, giving the recorded order item, 3, item, 5.
        new DelayedItemClickTask(owner, item, 3).run();
        new ItemClickHandler(owner, 5).call(item);
        assertEquals(List.of(item, 3, item, 5), clicks);
    }
}
