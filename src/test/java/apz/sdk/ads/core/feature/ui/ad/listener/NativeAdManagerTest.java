/*
 * Checks the successful path of NativeAdManager. With AppStatus true, the task loads and shows a
 * native ad in a HostActivity and records one show. It completes only when the ad, the newest
 * child of the content view, is clicked to dismiss it.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.task.BaseTask;
import app.client.core.common.module.policy.check.gate.guard.ActionGuard;
import app.ui.base.HostActivity;
import notify.AppStatus;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {

    @Test
    public void aLoadedNativeAdIsShownAndCountedAndItsDismissEndsTheStep() {
        AppStatus.setStatus(true);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        NativeAdManager manager = new NativeAdManager(host, new ActionGuard(), "native");
        // Local one-element array, so that the onComplete lambda can flag completion.
        boolean[] done = new boolean[1];
        BaseTask.of(manager).onComplete(() -> done[0] = true).execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getState().showing);
        // The static getShowRecord accessor reads this manager's show count, which is 1 after a
        // single show.
        assertEquals(1, NativeAdManager.getShowRecord(manager).getCount());

        ViewGroup content = host.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        // The dismiss clears showing and completes the step.
        assertFalse(manager.getState().showing);
        assertTrue(done[0]);
    }
}
