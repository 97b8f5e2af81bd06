/*
 * Writes info-level logcat lines, events under one fixed tag.
 */
package app.media.util;

import android.util.Log;

/** Logs the app's events. */
public class AppLog {
    private static final String TAG = "AppEvent";

    public static void recordEvent(String event, String value) {
        // Event and value are joined by one space.
        Log.i(TAG, event + " " + value);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
