/*
 * Exercises the lifecycle handling shared by tasks such as NativeAdManager, using a HostActivity
 * controller set up for each test. run executes the task with a fresh ActionGuard and idles the
 * looper. The first test refuses the action through AppStatus: nothing is shown, and one second
 * later the host's intent is logged under AdEventTracker. The second destroys the host while the
 * ad shows and expects a later dismiss not to complete the step.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.base.task.BaseTask;
import app.client.core.common.module.policy.check.gate.guard.ActionGuard;
import app.ui.base.HostActivity;
import notify.AppStatus;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTaskBaseTest {
    private final ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
    private final boolean[] done = new boolean[1];

    private NativeAdManager run() {
        NativeAdManager task = new NativeAdManager(controller.get(), new ActionGuard(), "native");
        BaseTask.of(task).onComplete(() -> done[0] = true).execute();
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void aRefusedActionDoesNotRunAndTheHostsIntentIsReportedASecondLater() {
        AppStatus.setStatus(false); // the guard waits for the privacy agreement
        NativeAdManager task = run();
        assertFalse(task.getState().showing);
        assertTrue(ShadowLog.getLogsForTag("AdEventTracker").isEmpty());

        // Nothing is logged right away; the string form of the host's intent appears only after a
        // second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.valueOf(controller.get().getIntent()),
                ShadowLog.getLogsForTag("AdEventTracker").get(0).msg);
    }

    @Test
    public void theHostsDestroyReleasesTheTask() {
        AppStatus.setStatus(true);
        NativeAdManager task = run();
        assertTrue(task.getState().showing);
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Captured before destroy so that the ad can still be clicked after the host is gone.
        View ad = content.getChildAt(content.getChildCount() - 1);

        // Drives the host through pause and stop to destroy, so its lifecycle observers see each
        // state in order.
        controller.pause().stop().destroy();
        ad.performClick(); // the dismiss no longer ends the released step
        assertFalse(done[0]);
    }
}
