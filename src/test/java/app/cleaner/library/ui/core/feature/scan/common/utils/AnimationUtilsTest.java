/*
 * Starts a one-turn rotation and a repeating one on two image views, advances the main looper
 * clock, and checks which end callback fires. A single turn reports its end through the callback,
 * while a looping rotation repeats forever and never does.
 */
package app.cleaner.library.ui.core.feature.scan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimationUtilsTest {
    private final List<ImageView> ended = new ArrayList<>();

    @Test
    public void aTurnEndsWithTheCallbackAndALoopDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView once = new ImageView(activity);
        ImageView loop = new ImageView(activity);
        activity.setContentView(once);
        // Both views are placed in the activity's content so they are attached while their
        // animations run.
        activity.addContentView(loop, new android.view.ViewGroup.LayoutParams(10, 10));

        AnimationUtils.rotateAnim(loop, 500, true, ended::add);
        AnimationUtils.rotateAnim(once, 1000, false, ended::add);
        // The callback is not called synchronously when the animation starts.
        assertEquals(List.of(), ended);
        // 3000 ms covers the 1000 ms turn and six 500 ms loop turns, yet only the single turn
        // reports an end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(List.of(once), ended);
        assertEquals(Animation.INFINITE, loop.getAnimation().getRepeatCount());
    }
}
