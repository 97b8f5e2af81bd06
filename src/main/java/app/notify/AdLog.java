/*
 * Writes ad listener messages to the log under one tag. error and report append their arguments,
 * formatted as an array such as [a, b], to the message.
 */
package app.notify;

import android.util.Log;

import java.util.Arrays;

/** Log output of the ad listeners. */
public class AdLog {
    private static final String TAG = "AdLog";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, message + Arrays.toString(args));
    }

    public static void report(String message, Object... args) {
        Log.i(TAG, message + Arrays.toString(args));
    }
}
