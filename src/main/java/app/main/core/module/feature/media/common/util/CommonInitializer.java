/*
 * Initializes the utility library with the Application that AppContextProvider finds. The cast
 * requires that context to be the Application.
 */
package app.main.core.module.feature.media.common.util;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import app.framework.core.lib.base.util.AppContextProvider;

/** Starts the utility library with the application. */
public class CommonInitializer {

    public static void initTools() {
        Utils.init((Application) AppContextProvider.getContext());
    }
}
