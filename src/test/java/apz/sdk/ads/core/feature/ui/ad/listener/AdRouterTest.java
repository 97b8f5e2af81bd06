/*
 * Runs AdRouter as a BaseTask for a banner slot and inspects the container it routes the banner
 * into. routeBanner executes the task, idles the main looper so the load lands, and returns the
 * router's container. The failure case removes the active network through the ConnectivityManager
 * shadow so that the load adds no child. It then restores the network and expects the reload
 * within one second.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.base.task.BaseTask;
import app.notify.TaskQueue;

@RunWith(RobolectricTestRunner.class)
public class AdRouterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ViewGroup routeBanner() {
        AdRouter router = new AdRouter(new TaskQueue(), activity, "banner", null);
        BaseTask.of(router).execute();
        shadowOf(Looper.getMainLooper()).idle();
        // The static getContainer accessor exposes the view that the router fills.
        return AdRouter.getContainer(router);
    }

    @Test
    public void aLoadedBannerIsShownInTheRoutersContainerAndACloseHidesIt() {
        ViewGroup container = routeBanner();
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());

        // Clicking the banner view acts as its close, which sets the container to GONE.
        container.getChildAt(0).performClick();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void aFailedBannerLoadIsReloaded() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network info can be restored after the failed load.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ViewGroup container = routeBanner();
        assertEquals(0, container.getChildCount());

        shadowOf(cm).setActiveNetworkInfo(network);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time is enough for the reload to add the banner.
        assertEquals(1, container.getChildCount());
    }
}
