/*
 * Exercises the shared full-screen video helper under Robolectric. A unit id is set, init loads,
 * and show or showAd report back through a listener that writes each callback into calls. Tapping
 * the topmost content view closes the shown video. Loads and callbacks are posted to the main
 * looper, so each asynchronous step is followed by idling it. The helper is one shared object, so
 * every test ends in destroy and no loaded ad or listener carries over into the next test.
 */
package app.client.core.base.module.ad.video.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullVideoAdHelperTest {
    private final Activity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    /**
     * getInstance hands back the same object each time, so a unit id or loaded ad set in one test
     * stays until destroy clears it.
     */
    private final FullVideoAdHelper helper = FullVideoAdHelper.getInstance();
    private final List<String> calls = new ArrayList<>();
    /**
     * Records callbacks in arrival order: show and close as fixed words, fail as its error text,
     * so one assertion can compare the whole sequence.
     */
    private final FullVideoAdHelper.InterstitialAdListener listener = new FullVideoAdHelper.InterstitialAdListener() {
        @Override
        public void show() {
            calls.add("show");
        }

        @Override
        public void fail(int i, String error) {
            calls.add(error);
        }

        @Override
        public void close() {
            calls.add("close");
        }
    };

    @After
    public void destroy() {
        helper.destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapVideo() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The shown video is taken to be the last child added to the activity's content frame;
        // clicking it closes the ad here.
        content.getChildAt(content.getChildCount() - 1).performClick();
        idle();
    }

    @Test
    public void aPreloadedVideoIsShownAndClosedThenLoadedAgainUntilDestroyed() {
        helper.setFullVideoUnitId("video");
        helper.init(activity, true);
        idle();
        assertTrue(helper.isReady());

        helper.show(listener, "key");
        idle();
        assertEquals(List.of("show"), calls);
        assertFalse(helper.isReady());

        tapVideo();
        assertEquals(List.of("show", "close"), calls);
        // After close the helper is ready again, so a fresh load follows each close until destroy
        // stops it.
        assertTrue(helper.isReady());

        helper.destroy();
        assertFalse(helper.isReady());
    }

    @Test
    public void showFailsBeforeThePreloadWhileShowAdLoadsAndShowsAndAReleasedListenerHearsNoClose() {
        helper.setFullVideoUnitId("video");
        helper.init(activity, false);
        helper.show(listener, "key");
        // With init(false) nothing was loaded yet, so show fails at once and synchronously with
        // that message, while showAd below loads first and then shows.
        assertEquals(List.of("未完成预加载"), calls);

        helper.showAd(listener, "key");
        idle();
        // Advancing seven seconds confirms that no time-out failure is added after a load that
        // already succeeded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(List.of("未完成预加载", "show"), calls); // loaded in time: no time-out

        // release drops the listener kept under this key, so the later close reaches no one.
        helper.release("key");
        tapVideo();
        assertEquals(List.of("未完成预加载", "show"), calls);
    }

    @Test
    public void aMinusOneUnitIdLoadsNothing() {
        // A unit id of -1 makes init load nothing; setting a real id afterwards shows that
        // readiness comes from the load, not from the current id.
        helper.setFullVideoUnitId("-1");
        helper.init(activity, true);
        idle();
        helper.setFullVideoUnitId("video");
        assertFalse(helper.isReady());
    }
}
