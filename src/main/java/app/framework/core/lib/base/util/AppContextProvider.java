/*
 * Reaches the running Application through ActivityThread, so code with no context at hand can read
 * resources and the package name. The version values come from the utility library.
 */
package app.framework.core.lib.base.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.AppUtils;

/** The application context, wherever the code has none at hand, and the app's version. */
public class AppContextProvider {

    /**
     * Resources and the package name both go through this call, so they fail the same way if no
     * Application exists yet.
     */
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
