/* Stand-in for the ad SDKs' manager (the ad SDKs are outside services): it only records whether it runs. */
package app.main.core.module.feature.sdk.manager.lifecycle;

import android.content.Context;

public class SdkManager {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void release() {
        context = null;
    }
}
