/*
 * Tests for three small scan-screen pieces. The first is two containers that stop passing touches
 * to their children once a flag is set. The second is ViewVisibilityWatcher, which runs its
 * callback once when its view's bottom is on screen. The third is the ScanResultBinding view
 * binding.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanViewsTest {

    /** The actions of the touches that reach a child of the container, once it takes them and once not. */
    private static List<Integer> touchesOfChild(ViewGroup container, Runnable takeTouches) {
        View child = new View(container.getContext());
        List<Integer> seen = new ArrayList<>();
        child.setOnTouchListener((v, event) -> seen.add(event.getActionMasked()));
        container.addView(child, new ViewGroup.LayoutParams(100, 100));
        // Measuring and laying out give the child real bounds. Touch dispatch finds the target
        // child by those bounds, so without them no touch would reach the child.
        container.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 100, 100);
        long now = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 50, 0));
        takeTouches.run();
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 50, 0));
        return seen;
    }

    @Test
    public void containersTakeTouchesFromTheirChildrenWhenTold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the first pair should reach the child. Once the flag is set, the container
        // intercepts the second DOWN and the child sees nothing more.
        List<Integer> untilTaken = List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);

        InterceptCoordinatorLayout coordinator = new InterceptCoordinatorLayout(activity);
        assertEquals(untilTaken, touchesOfChild(coordinator, () -> coordinator.setInterceptTouch(true)));
        NestedScrollLinearLayout linear = new NestedScrollLinearLayout(activity);
        assertEquals(untilTaken, touchesOfChild(linear, () -> linear.setInterceptTouchEvent(true)));
    }

    @Test
    public void watcherFiresOnceWhenTheViewsBottomIsOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        View near = new View(activity);
        View far = new View(activity);
        page.addView(near, new LinearLayout.LayoutParams(100, 100));
        // A 10000 px tall view whose bottom lies past any screen, so its watcher must never fire.
        page.addView(far, new LinearLayout.LayoutParams(100, 10000));
        activity.setContentView(page);
        shadowOf(Looper.getMainLooper()).idle();
        int[] fired = new int[2];

        ViewVisibilityWatcher nearWatcher = new ViewVisibilityWatcher(near, () -> fired[0]++);
        ViewVisibilityWatcher farWatcher = new ViewVisibilityWatcher(far, () -> fired[1]++);
        // Two rounds of checks. The near watcher firing exactly once shows that a repeat check
        // does not trigger it again.
        for (int i = 0; i < 2; i++) {
            nearWatcher.checkAndTrigger();
            farWatcher.checkAndTrigger();
        }
        assertEquals(1, fired[0]);
        assertEquals(0, fired[1]);
    }

    @Test
    public void scanResultBindingInflatesItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);

        // With attachToParent true, inflate adds the inflated root to parent, which the first
        // assertion checks.
        ScanResultBinding binding = ScanResultBinding.inflate(activity.getLayoutInflater(), parent, true);

        assertSame(binding.getRoot(), parent.getChildAt(0));
        // contentLayout and footerView must be direct children of the binding's root.
        assertSame(binding.getRoot(), binding.contentLayout.getParent());
        assertSame(binding.getRoot(), binding.footerView.getParent());
    }
}
