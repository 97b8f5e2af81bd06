/*
 * Exercises the ad slot's lifecycle through a subclass whose requestAd counts calls, keeps the
 * listener and reports a fresh View as loaded at once. loadAd places the ad in its container only
 * after a delay, which the tests wait out by advancing the paused main looper. A later loadAd into
 * another container moves the same ad there, unless it was shown, in which case a new request is
 * made. release before the move leaves the new container empty.
 */
package app.calendar.client.core.module.platform.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseAdViewTest {
    /**
     * Fields are rebuilt for each test, so the request counter and kept listener start fresh.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout first = new FrameLayout(activity);
    private final FrameLayout second = new FrameLayout(activity);
    private int requests;
    private BaseAdView.AdListener listener;
    private final BaseAdView slot = new BaseAdView("banner", 300, 100) {
        @Override
        public void requestAd(Activity activity, AdListener adListener) {
            // Counting and keeping the listener let the tests check reuse and fire onShow
            // themselves.
            requests++;
            listener = adListener;
            adListener.onLoaded(new View(activity));
        }
    };

    private static void waitRefreshDelay() {
        // Runs the main-looper tasks due within the next 500 ms, which covers the slot's delay in
        // these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theAdGoesIntoItsContainerAndMovesIntoANewOneAfterTheRefreshDelay() {
        // the name methods return (an anonymous class's simple name is empty)
        assertEquals("", slot.doubledClassNameS() + slot.doubledClassNameU());
        slot.loadAd(first);
        waitRefreshDelay();
        assertEquals(1, first.getChildCount());
        assertEquals(View.VISIBLE, first.getVisibility());
        View ad = first.getChildAt(0);

        slot.loadAd(second);
        // Right after the second loadAd, the ad is still in the first container; the move waits
        // for the delay.
        assertEquals(1, first.getChildCount());
        waitRefreshDelay();
        assertEquals(0, first.getChildCount());
        // The emptied first container is hidden as well as cleared.
        assertEquals(View.GONE, first.getVisibility());
        assertSame(ad, second.getChildAt(0));
        // One request in all, because the unshown ad was moved rather than reloaded.
        assertEquals(1, requests);
    }

    @Test
    public void aShownAdIsReplacedByANewOne() {
        slot.loadAd(first);
        waitRefreshDelay();
        View shown = first.getChildAt(0);
        // Marks the ad as shown, which makes the next loadAd request a replacement.
        listener.onShow();

        slot.loadAd(second);
        waitRefreshDelay();
        assertEquals(2, requests);
        assertEquals(0, first.getChildCount());
        assertNotSame(shown, second.getChildAt(0));
    }

    @Test
    public void releaseDropsTheAdSoAPendingMovePlacesNothing() {
        slot.loadAd(first);
        waitRefreshDelay();
        slot.loadAd(second);
        // Released before the delay runs, so the pending move finds no ad.
        slot.release();
        waitRefreshDelay();
        assertEquals(0, second.getChildCount());
    }
}
