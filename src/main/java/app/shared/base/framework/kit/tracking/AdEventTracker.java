package app.shared.base.framework.kit.tracking;

import android.util.Log;

import java.util.HashMap;

/** Logs the app's ad and prompt events. */
public class AdEventTracker {
    private static final String TAG = "AdEvent";

    public static void trackEvent(int event, long delay, HashMap extra) {
        Log.i(TAG, event + " " + delay + " " + extra);
    }
}
