/*
 * Writes each ad or prompt event to the debug log under one tag, and keeps nothing else.
 */
package apz.base.common.lib.support.stats;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;

/** Records the app's ad and prompt event ids. */
public class AdEventTracker {
    private static final String TAG = "AdEventTracker";

    public static void track(int eventId) {
        Log.d(TAG, String.valueOf(eventId));
    }

    public static void track(Intent intent) {
        Log.d(TAG, String.valueOf(intent));
    }

    /**
     * String concatenation prints a null extra map as "null" instead of throwing.
     */
    public static void trackEvent(int eventId, long delay, HashMap extra) {
        Log.d(TAG, eventId + " " + delay + " " + extra);
    }
}
