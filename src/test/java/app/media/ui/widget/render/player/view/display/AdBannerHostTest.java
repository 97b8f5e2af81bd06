/*
 * Tests AdBannerHost and AdFeedHost, which load an ad and put its view into a given container. A
 * successful banner load adds one child and makes the container visible, and clicking that child
 * hides the container. Without an active network the banner load fails and the host tries again on
 * a timer. Restoring the network and advancing the main looper one second therefore brings the
 * banner in.
 */
package app.media.ui.widget.render.player.view.display;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdBannerHostTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    @Test
    public void aLoadedBannerGoesIntoTheHostsContainerAndACloseHidesIt() {
        new AdBannerHost(activity, container, "banner").load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());

        // The banner's first child acts as its close, and closing hides the whole container.
        container.getChildAt(0).performClick(); // the banner's close
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void aFailedLoadIsToldToTheHostWhichLoadsAgain() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the real network can be restored after the failed load.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network the first load fails and adds nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        new AdBannerHost(activity, container, "banner").load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Advancing the fake clock one second fires the host's retry, which now succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aLoadedFeedAdGoesIntoTheFeedHostsContainer() {
        // The feed host follows the same path: one child and a visible container.
        new AdFeedHost(activity, container, "feed").load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
    }
}
