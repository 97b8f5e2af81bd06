/*
 * Exercises a set of small helpers: local broadcasts, resource caches, the object tracker and
 * identity strings, GroupedMap, the crash catcher, the countdown, paint appliers, the focus
 * listener and the message handler. Each test drives one or two helpers and checks what they
 * produce. Where the work is posted to the main looper, the test idles it; where the work finishes
 * later, the test polls with short sleeps and a bounded loop.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.androidweather.projects.zhiqing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void localBroadcastsReachTheRegisteredCallbackUntilItIsUnregistered() {
        List<String> received = new ArrayList<>();
        // The callback records the action and the "level" extra, so one delivery adds
        // "weather.update=3".
        BroadcastReceiver receiver = BroadcastHelper.registerReceiver(
                (r, action, extras) -> received.add(action + "=" + extras.getInt("level")), "weather.update");
        Bundle extras = new Bundle();
        extras.putInt("level", 3);
        BroadcastHelper.sendLocalWithExtras("weather.update", extras);
        // Delivery goes through the main looper, so nothing is received until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("weather.update=3"), received);

        // After unregistering, a second send must not reach the callback, which leaves the list at
        // one entry.
        BroadcastHelper.unregisterReceiver(receiver);
        BroadcastHelper.sendLocalWithExtras("weather.update", extras);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }

    @Test
    public void resourceCachesKeepOneDecodedCopyUntilCleared() {
        assertEquals("Weather", ResourceUtils.getString(R.string.app_name));
        int[] filtered = new int[1];
        // The filter counts how often it runs. Two lookups of the same id return the same Bitmap
        // while the filter runs once, so the second lookup is served from the cache. Clearing the
        // cache recycles the bitmap it held.
        ResourceUtils.BitmapCache bitmaps = ResourceUtils.createBitmapCache().setFilter(bitmap -> {
            filtered[0]++;
            return bitmap;
        });
        Bitmap icon = bitmaps.getBitmap(R.drawable.ic_notify_alert);
        assertSame(icon, bitmaps.getBitmap(R.drawable.ic_notify_alert));
        assertEquals(1, filtered[0]);
        bitmaps.clear();
        assertTrue(icon.isRecycled());

        ResourceUtils.DrawableCache drawables = ResourceUtils.createDrawableCache();
        Drawable drawable = drawables.getDrawable(R.drawable.ic_notify_alert);
        assertSame(drawable, drawables.getDrawable(R.drawable.ic_notify_alert));
        // A drawable from the cache comes back with its bounds set to its intrinsic width.
        assertEquals(drawable.getIntrinsicWidth(), drawable.getBounds().width());
    }

    @Test
    public void objectTrackerLogsTrackedObjectsWhileTheyLive() throws InterruptedException {
        Object tracked = new Object();
        // The tracker is given a WeakReference factory, and the local variable keeps the object
        // alive until the polling ends.
        ObjectTracker.init(WeakReference::new);
        ObjectTracker.track(tracked);
        // tag and message are hidden strings (""), so the report is one empty line
        for (int i = 0; i < 300 && ShadowLog.getLogsForTag("").isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertFalse(ShadowLog.getLogsForTag("").isEmpty());
        // identityString is the hexadecimal form of the object's identity hash code.
        assertEquals(Integer.toHexString(System.identityHashCode(tracked)), HashUtils.identityString(tracked));

        // Values put under the same key are grouped in insertion order, so "a" gives 1 then 3, and
        // each key is counted once.
        GroupedMap<String, Integer> groups = new GroupedMap<>();
        groups.put("a", 1);
        groups.put("b", 2);
        groups.put("a", 3);
        assertEquals(List.of(1, 3), groups.getGroup("a"));
        assertEquals(2, groups.keys().size());
    }

    @Test
    public void crashCatcherReportsUncaughtExceptions() throws InterruptedException {
        // The previous default handler is restored in finally so the installed catcher does not
        // stay in effect for other tests.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            List<Throwable> crashes = new ArrayList<>();
            CrashCatcher.install((thread, e) -> crashes.add(e));
            RuntimeException crash = new RuntimeException("worker");
            Thread worker = new Thread(() -> {
                throw crash;
            });
            worker.start();
            // The uncaught-exception handler runs on the worker before it terminates, so once join
            // returns the crash has been recorded.
            worker.join();
            assertEquals(List.of(crash), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void countdownTicksDownToZeroThenCallsBackOnce() throws InterruptedException {
        List<Integer> ticks = new ArrayList<>();
        int[] finished = new int[1];
        // Expects ticks of 2, 1 and 0 and then one finish callback. The loop idles the main looper
        // and sleeps 10 ms per round until finish runs, for at most 500 rounds.
        CountdownController countdown = new CountdownController(2, 10, ticks::add, () -> finished[0]++);
        countdown.start();
        assertTrue(countdown.isRunning());
        for (int i = 0; i < 500 && finished[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The extra wait and idle give any late tick or second finish call a chance to appear
        // before the counts are checked.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(2, 1, 0), ticks);
        assertEquals(1, finished[0]);
        assertFalse(countdown.isRunning());
    }

    @Test
    public void paintFocusAndMessageHelpersReachTheirTargets() {
        Paint min = new Paint();
        Paint max = new Paint();
        // The min applier sets a stroke style, and the two appliers leave different colours.
        MinPaintApplier.INSTANCE.applyPaint(min);
        MaxPaintApplier.INSTANCE.applyPaint(max);
        assertEquals(Paint.Style.STROKE, min.getStyle());
        assertNotEquals(min.getColor(), max.getColor());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout form = new LinearLayout(activity);
        EditText other = new EditText(activity);
        EditText input = new EditText(activity);
        form.addView(other);
        form.addView(input);
        activity.setContentView(form);
        // Giving input focus shows the soft keyboard, and moving focus to the other field hides
        // it.
        input.setOnFocusChangeListener(FocusListener.INSTANCE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        input.requestFocus();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        other.requestFocus();
        assertFalse(shadowOf(imm).isSoftInputVisible());

        int[] what = new int[1];
        // The Handler's callback is a MessageHandler wrapping the lambda, so the empty message's
        // what value of 7 reaches the lambda once the looper is idled.
        new Handler(Looper.getMainLooper(), new MessageHandler(msg -> {
            what[0] = msg.what;
            return true;
        })).sendEmptyMessage(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, what[0]);
    }
}
