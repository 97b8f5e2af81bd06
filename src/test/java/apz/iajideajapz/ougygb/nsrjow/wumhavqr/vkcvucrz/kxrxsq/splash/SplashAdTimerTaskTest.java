/*
 * Drives SplashAdTimerTask against a Host whose LifecycleRegistry the test sets by hand. In the
 * first test the loop plays the ad side: each time a splash is ready it releases it, so the splash
 * is gone before the task polls it. It counts those loads until the skip callback runs or ten
 * seconds pass. The second test leaves the host only CREATED and expects the skip callback to run
 * once.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.client.core.module.main.host.LifecycleHost;
import common.AdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTimerTaskTest {

    static class Host implements LifecycleHost {
        /**
         * The registry is driven directly with setCurrentState, and no activity is involved.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void anExpiredSplashIsRetriedTwiceThenTheSkipCallbackRuns() throws Exception {
        Host host = new Host();
        host.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // One-element array, so the lambda can increment the count.
        int[] skips = new int[1];
        SplashAdTimerTask task = new SplashAdTimerTask(host, "splash", () -> skips[0]++);
        assertTrue(task.start(0));

        // each loaded splash goes stale before the once-a-second poll finds its time run out
        int loads = 0;
        // The bound is in wall-clock time because the loop sleeps for real between idles; it ends
        // the test if the callback never runs.
        long end = System.currentTimeMillis() + 10_000;
        while (skips[0] == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (AdManager.isSplashReady(host, "splash")) {
                loads++;
                AdManager.releaseSplash(host, "splash");
            }
            Thread.sleep(20);
        }
        host.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // Three loads are the first attempt plus two retries, after which the skip callback ran
        // exactly once.
        assertEquals(3, loads);
        assertEquals(1, skips[0]);
        // No countdown is left once the skip callback has run.
        assertFalse(task.hasCountdown());
    }

    @Test
    public void aSplashTheHostCannotShowFinishesAtOnce() {
        Host host = new Host();
        host.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        int[] skips = new int[1];
        SplashAdTimerTask task = new SplashAdTimerTask(host, "splash", () -> skips[0]++);
        assertTrue(task.start(0));
        host.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        assertEquals(1, skips[0]);
        assertFalse(task.hasCountdown());
    }
}
