package app.notify;

import android.util.Log;

import java.util.Locale;

/** Debug logging with format arguments. */
public class LogUtil {
    private static final String TAG = "app";

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(Locale.ROOT, format, args));
    }
}
