package app.cleaner.phone.base.module.ui.home;

import android.content.Context;
import android.text.TextUtils;

import app.calendar.client.core.module.platform.entry.BaseApplication;
import apz.base.common.lib.support.stats.AdEventTracker;

/** The home tab's name of the app's event tracker (see {@link AdEventTracker}), and its native ad id. */
public class StatsAgent {
    private static final StatsAgent instance = new StatsAgent();

    public static StatsAgent getInstance() {
        return instance;
    }

    /** The app's native ad unit id, or null when none is set. */
    public static String getNativeAdId() {
        String id = BaseApplication.getInstance().createAdIdConfig().getNativeId();
        return TextUtils.isEmpty(id) ? null : id;
    }

    public void onEvent(Context context, int eventId) {
        AdEventTracker.track(eventId);
    }

    public void onEventWithLabel(Context context, int eventId, String label) {
        AdEventTracker.track(eventId);
    }
}
