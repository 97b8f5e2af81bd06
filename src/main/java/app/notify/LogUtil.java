/*
 * Thin wrappers over android.util.Log. The format overloads use the fixed tag and String.format
 * with Locale.ROOT, while the two-string overloads take the tag and message as given.
 */
package app.notify;

import android.util.Log;

import java.util.Locale;

/** Tagged log output, and debug logging with format arguments. */
public class LogUtil {
    private static final String TAG = "app";

    public static void debug(String format, Object... args) {
        // Locale.ROOT keeps number output the same on every device locale: %.1f of 2.5 gives 2.5,
        // not 2,5.
        Log.d(TAG, String.format(Locale.ROOT, format, args));
    }

    /**
     * A call with exactly two strings binds here rather than to the varargs overload, because Java
     * prefers the non-varargs match; the first string is then the tag.
     */
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(Locale.ROOT, format, args));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
