/*
 * Runs InterstitialAdManager in a HostActivity as a BaseTask behind an ActionGuard. It checks the
 * events written under the AdEventTracker log tag, the full-screen load counter in AdSettings, and
 * when the step completes. run executes the task and idles the main looper. The shown ad is the
 * newest child of the content view, and clicking it dismisses the ad.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.base.task.BaseTask;
import app.client.core.common.module.policy.check.gate.guard.ActionGuard;
import app.notify.AdSettings;
import app.ui.base.HostActivity;
import notify.AppStatus;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private final boolean[] done = new boolean[1];

    /**
     * AppStatus is set true before every test, so the guard does not hold the action back the way
     * LifecycleTaskBaseTest shows it doing with false.
     */
    @Before
    public void agree() {
        AppStatus.setStatus(true);
    }

    /**
     * Collects the messages logged under the AdEventTracker tag in order, so that event sequences
     * can be compared as lists.
     */
    private static List<String> events() {
        return ShadowLog.getLogsForTag("AdEventTracker").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private void run(HostActivity host, String adId) {
        BaseTask.of(new InterstitialAdManager(host, new ActionGuard(), adId)).onComplete(() -> done[0] = true).execute();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLoadedAdIsCountedShownAndClickedAndItsDismissEndsTheStep() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The counter is global state, so it is read first and the test asserts an increase of one
        // rather than a fixed value.
        int loads = AdSettings.fullScreenLoadCount.get();
        run(host, "interstitial");
        assertEquals(loads + 1, AdSettings.fullScreenLoadCount.get());
        // After a successful load and show the log holds 620346 then 620348, and the step stays
        // open.
        assertEquals(List.of("620346", "620348"), events());
        assertFalse(done[0]);

        ViewGroup content = host.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        // The dismiss appends 620349 and completes the step.
        assertEquals(List.of("620346", "620348", "620349"), events());
        assertTrue(done[0]);
    }

    @Test
    public void aFailedShowIsReportedAndTheAdLoadedAgain() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).create().start();
        run(controller.get(), "interstitial"); // not in the foreground: the show fails
        assertEquals(List.of("620346", "620347"), events());

        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reload logs 620346 again, followed this time by 620348 rather than 620347, now that
        // the host is resumed.
        assertEquals(List.of("620346", "620347", "620346", "620348"), events());
    }

    @Test
    public void aLoadErrorIsReportedAndEndsTheStep() {
        run(Robolectric.buildActivity(HostActivity.class).setup().get(), ""); // an empty id is answered with an error
        // Only 620345 is logged, and the step completes without any show.
        assertEquals(List.of("620345"), events());
        assertTrue(done[0]);
    }
}
