package apz.base.common.lib.support.stats;

import android.util.Log;

/** Records the ad flows' event ids. */
public class AdEventTracker {

    public static void track(int eventId) {
        Log.d("AdEventTracker", String.valueOf(eventId));
    }
}
