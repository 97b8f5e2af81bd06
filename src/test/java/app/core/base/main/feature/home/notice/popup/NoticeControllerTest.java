/*
 * Drives NoticeController with a real overlay dialog. The bubble waits on real elapsed time, so
 * the tests sleep and then drain the main looper instead of only advancing the fake clock.
 * Tracking events are read back from the log tag AdEventTracker, which shows which events the
 * controller reported and in what order. The controller also watches its host's lifecycle and
 * dismisses the overlay when the host is destroyed.
 */
package app.core.base.main.feature.home.notice.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.sdk.lib.kit.support.component.message.bean.NoticeItem;

@RunWith(RobolectricTestRunner.class)
public class NoticeControllerTest {

    private static List<String> events() {
        // Messages logged under the tracker tag, in logging order; ShadowLog keeps them for the
        // whole test.
        return ShadowLog.getLogsForTag("AdEventTracker").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * The real sleep lets wall-clock waits pass, and idle then runs whatever they posted to the
     * main looper.
     */
    private static void waitAndIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void afterTheAdLoadsTheBubbleWaitsForTheOverlayThenShowsForFiveSeconds() throws InterruptedException {
        ActivityController<ComponentActivity> host = Robolectric.buildActivity(ComponentActivity.class).setup();
        Dialog overlay = new Dialog(host.get());
        overlay.show();
        NoticeController controller = new NoticeController(host.get(), overlay);
        View bubble = new View(host.get());
        bubble.setVisibility(View.GONE);
        FrameLayout adContainer = new FrameLayout(host.get());
        controller.load("notice", adContainer, new NoticeItem(bubble));
        shadowOf(Looper.getMainLooper()).idle();

        waitAndIdle(3300);
        // Even 3.3 s after the load, the bubble stays hidden while the overlay dialog is showing.
        assertEquals(View.GONE, bubble.getVisibility());
        controller.dismissOverlay();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlay.isShowing());
        // Polls up to 100 times at 20 ms, about 2 s, for the bubble to appear once the overlay is
        // gone.
        for (int i = 0; i < 100 && bubble.getVisibility() != View.VISIBLE; i++) {
            waitAndIdle(20);
        }
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // Showing the bubble logs exactly one event.
        assertEquals(List.of("610187"), events());

        // Five seconds of main-looper time hide the bubble again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, bubble.getVisibility());
        // Clicking the ad view that was placed in the container logs a second event after the
        // first.
        adContainer.getChildAt(0).performClick();
        assertEquals(List.of("610187", "610188"), events());
    }

    @Test
    public void theOverlayIsDismissedWhenTheHostIsDestroyed() {
        ActivityController<ComponentActivity> host = Robolectric.buildActivity(ComponentActivity.class).setup();
        Dialog overlay = new Dialog(host.get());
        overlay.show();
        new NoticeController(host.get(), overlay);
        assertTrue(overlay.isShowing());

        // Destroying the host must close the overlay, so the dialog does not outlive its activity.
        host.pause().stop().destroy();

        assertFalse(overlay.isShowing());
    }
}
