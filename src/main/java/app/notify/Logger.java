/*
 * Logs to android.util.Log, mostly under the fixed Logger tag. logError takes its own tag instead.
 */
package app.notify;

import android.util.Log;

/** Log output of the start-up and air-quality screens. */
public class Logger {
    private static final String TAG = "Logger";

    public static void logError(String tag, String message) {
        // String.valueOf writes a null message as the text "null" instead of passing null on.
        Log.e(tag, String.valueOf(message));
    }

    public static void logThrowable(Throwable e) {
        // A throwable without a message logs the text "null", with the stack trace still attached.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void trace(String message) {
        Log.v(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
