package app.cleaner.library.ui.core.feature.scan.common.utils;

import android.content.Context;

import apz.base.common.lib.support.stats.AdEventTracker;

/** The cleaner's name of the app's event tracker: see {@link AdEventTracker}. */
public class StatsTracker {

    public static void onTagMap(Context context, int eventId, String tag, boolean fromInApp) {
        AdEventTracker.track(eventId);
    }
}
