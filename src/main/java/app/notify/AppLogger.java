package app.notify;

import android.content.pm.ApplicationInfo;

import app.framework.core.lib.base.util.AppContextProvider;

/** The app's debug switch: on in a debuggable build. */
public class AppLogger {
    private static final AppLogger instance = new AppLogger();

    public static AppLogger getInstance() {
        return instance;
    }

    public boolean isDebugMode() {
        return (AppContextProvider.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
