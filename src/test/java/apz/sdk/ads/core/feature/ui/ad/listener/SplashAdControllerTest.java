/*
 * Runs SplashAdController as a BaseTask with a FrameLayout container and checks when it completes.
 * With a network, the splash lands in the container and the task completes after five seconds of
 * looper time. With no active network it completes during execute and adds nothing. A failing load
 * is tried three times, one try per 100 ms of looper time, and the task completes after the third
 * failure.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.base.task.BaseTask;

@RunWith(RobolectricTestRunner.class)
public class SplashAdControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final boolean[] done = new boolean[1];

    private void run(String posId) {
        // execute is not followed by an idle, so each test decides for itself when the main looper
        // runs.
        BaseTask.of(new SplashAdController(activity, posId, container)).onComplete(() -> done[0] = true).execute();
    }

    @Test
    public void splashAdLoadsIntoItsContainerAndCompletesWhenItsTimeIsOver() {
        run("splash");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        // The ad is in place, but the step stays open until its display time runs out.
        assertFalse(done[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(done[0]);
    }

    @Test
    public void withoutNetworkItCompletesAtOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        run("splash");
        // done is already true before any idle, so the missing network is handled synchronously
        // inside execute.
        assertTrue(done[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aFailingLoadIsTriedThreeTimesThenTheTaskCompletes() {
        run(""); // an empty slot id is answered with an error
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(done[0]);
        // Each 100 ms of looper time runs one more try: the first at idle, the second after 100
        // ms, the third after 200 ms, and only then does done become true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(done[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(done[0]);
    }
}
