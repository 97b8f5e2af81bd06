package app.framework.core.lib.base.util;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/** The application context, wherever the code has none at hand, and the app's version. */
public class AppContextProvider {

    public static Context getContext() {
        return Utils.getApp();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
