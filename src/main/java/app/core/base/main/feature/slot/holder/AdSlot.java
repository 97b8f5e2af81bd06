package app.core.base.main.feature.slot.holder;

import android.app.Activity;
import android.view.ViewGroup;

import app.aqi.detail.AdConfig;
import app.base.util.DelayedExecutor;
import app.notify.AdLoadCallback;
import app.notify.AdLoader;

/** A place for an ad on a page: a config applied to it loads its ad there, on the main thread. */
public class AdSlot {
    private final Activity activity;
    private final ViewGroup container;

    public AdSlot(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void applyConfig(AdConfig config) {
        DelayedExecutor.post(() -> AdLoader.loadAd(activity, config.unitId, container, new AdLoadCallback()));
    }
}
