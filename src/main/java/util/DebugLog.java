/*
 * Writes debug messages to logcat under one fixed tag.
 */
package util;

import android.util.Log;

/** Debug log output. */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
