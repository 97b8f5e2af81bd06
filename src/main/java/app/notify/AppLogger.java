package app.notify;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.framework.core.lib.base.util.AppContextProvider;

/** The app's debug log, and its debug switch: on in a debuggable build. */
public class AppLogger {
    private static final String TAG = "AppLogger";
    private static final AppLogger instance = new AppLogger();

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static AppLogger getInstance() {
        return instance;
    }

    public boolean isDebugMode() {
        return (AppContextProvider.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
