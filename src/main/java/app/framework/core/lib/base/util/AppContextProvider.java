package app.framework.core.lib.base.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The application context, wherever the code has none at hand. */
public class AppContextProvider {

    public static Context getContext() {
        return Utils.getApp();
    }
}
