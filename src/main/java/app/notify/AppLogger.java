package app.notify;

import android.util.Log;

/** The app's debug log. */
public class AppLogger {
    private static final String TAG = "AppLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
