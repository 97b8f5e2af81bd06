/*
 * Tests the sideslip ad. SideslipAdPresenter observes five LiveData sources for SideslipAdManager.
 * The manager loads its ad when a config enables it, then sets mSideslip_AdView's visibility in
 * response to each source, to the ad's close click and to sideways swipes. mAdIsLoad records
 * whether a loaded ad is available. setValue on the main thread delivers to active observers
 * immediately, so most assertions need no idle.
 */
package app.databinding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.aqi.detail.AdEvent;
import app.media.util.ObservedValue;
import app.media.util.SideslipState;
import pager.cache.ConfigState;

@RunWith(RobolectricTestRunner.class)
public class SideslipAdManagerTest {
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    private final MutableLiveData<ConfigState> config = new MutableLiveData<>();
    private final MutableLiveData<List> list = new MutableLiveData<>();
    private final MutableLiveData<AdEvent> events = new MutableLiveData<>();
    private final MutableLiveData<SideslipState> state = new MutableLiveData<>();
    private final MutableLiveData<ObservedValue> value = new MutableLiveData<>();

    private SideslipAdManager start(String unitId) {
        SideslipAdManager manager = new SideslipAdManager(activity, unitId, new SideslipAdView(activity));
        // Observers are tied to the activity's lifecycle; the activity is already resumed, so they
        // are active at once.
        new SideslipAdPresenter(manager).observe(activity, config, list, events, state, value);
        return manager;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAdLoadsAndItsViewFollowsTheListenerAndTheScreensLiveData() {
        SideslipAdManager manager = start("sideslip");
        View view = manager.mSideslip_AdView;
        // The 60 s delay is far off, so the view showing now comes from the successful load, not
        // from the delayed show.
        config.setValue(new ConfigState(true, 60_000));
        idle();
        assertTrue(manager.mAdIsLoad);
        assertEquals(View.VISIBLE, view.getVisibility());

        // Each source moves visibility in turn: HIDDEN hides, SHOWN shows, an ad event hides, and
        // a new observed value shows again.
        state.setValue(SideslipState.HIDDEN);
        assertEquals(View.GONE, view.getVisibility());
        state.setValue(SideslipState.SHOWN);
        assertEquals(View.VISIBLE, view.getVisibility());
        events.setValue(new AdEvent());
        assertEquals(View.GONE, view.getVisibility());
        value.setValue(new ObservedValue());
        assertEquals(View.VISIBLE, view.getVisibility());
        list.setValue(List.of("a"));

        // The ad's first child acts as its close: it clears the loaded flag and hides the view,
        // after which observed values no longer bring it back.
        manager.mSideslip_AdView.getChildAt(0).performClick();
        assertFalse(manager.mAdIsLoad);
        assertEquals(View.GONE, view.getVisibility());
        value.setValue(new ObservedValue());
        assertEquals(View.GONE, view.getVisibility());

        // A disabled config hides the view.
        config.setValue(new ConfigState(false, 0));
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void theViewShowsAfterTheConfigsDelayEvenWhenTheLoadFails() throws InterruptedException {
        // With this unit id the load fails, so the view appears only once the config's 50 ms delay
        // has run out.
        SideslipAdManager manager = start("");
        config.setValue(new ConfigState(true, 50));
        idle();
        assertFalse(manager.mAdIsLoad);
        assertEquals(View.GONE, manager.mSideslip_AdView.getVisibility());
        // The delay runs on real time, so this polls with sleeps for up to about 2 s.
        for (int i = 0; i < 100 && manager.mSideslip_AdView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(View.VISIBLE, manager.mSideslip_AdView.getVisibility());
    }

    @Test
    public void aSidewaysSwipeShowsTheLoadedAdAtMostOncePer100Ms() throws InterruptedException {
        SideslipAdManager manager = start("sideslip");
        config.setValue(new ConfigState(true, 60_000));
        idle();
        View view = manager.mSideslip_AdView;
        long t = SystemClock.uptimeMillis();
        // A press at x=300 followed by a move to x=200 with 5 px of vertical drift counts as a
        // sideways swipe and shows the hidden view.
        manager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 500, 0));
        view.setVisibility(View.GONE);
        manager.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 505, 0));
        assertEquals(View.VISIBLE, view.getVisibility());

        view.setVisibility(View.GONE);
        // A second swipe right after the first, in real time, falls inside the 100 ms window and
        // is ignored.
        manager.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 505, 0));
        assertEquals(View.GONE, view.getVisibility());
        // After 150 ms of real time the window has passed and the next swipe shows the view; the
        // events' own times are only 10 ms apart, so the window goes by real time, not event
        // timestamps.
        Thread.sleep(150);
        manager.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 0, 505, 0));
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
