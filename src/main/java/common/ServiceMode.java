/*
 * Reads an integer from the app's manifest meta-data through the PackageManager each time it is
 * asked.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.framework.core.lib.base.util.AppContextProvider;

/** How the app's service runs, from the manifest's meta-data "service_mode" (0 when unset). */
public class ServiceMode {

    public static int getMode() {
        Context context = AppContextProvider.getContext();
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getInt returns 0 when the key is absent or holds something other than an int.
            return data == null ? 0 : data.getInt("service_mode");
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found; 0 is kept here as the fallback.
            return 0;
        }
    }
}
