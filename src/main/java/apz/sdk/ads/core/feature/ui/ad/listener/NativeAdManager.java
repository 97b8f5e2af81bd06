package apz.sdk.ads.core.feature.ui.ad.listener;

import app.client.core.common.module.policy.check.gate.guard.ActionGuard;
import app.notify.AdLoader;
import app.ui.base.HostActivity;

/**
 * Step of a page's task chain, bound to the page, that loads the native ad and shows it once
 * loaded if the guard allows; it completes when the ad is dismissed or cannot be loaded. A show
 * that fails loads the ad again a second later.
 */
public class NativeAdManager extends LifecycleTaskBase {
    private final String adId;
    private final AdManager.State state = new AdManager.State();
    private final AdManager.ShowRecord showRecord = new AdManager.ShowRecord();

    public NativeAdManager(HostActivity host, ActionGuard gate, String adId) {
        super(host, gate);
        this.adId = adId;
    }

    @Override
    public void call() {
        load();
    }

    @Override
    void load() {
        AdLoader.loadInsert(getActivity(), adId, new NativeAdListener(this));
    }

    public AdManager.State getState() {
        return state;
    }

    public String getAdId() {
        return adId;
    }

    static void onShown(NativeAdManager manager) {
        manager.showRecord.count++;
    }

    static AdManager.ShowRecord getShowRecord(NativeAdManager manager) {
        return manager.showRecord;
    }
}
