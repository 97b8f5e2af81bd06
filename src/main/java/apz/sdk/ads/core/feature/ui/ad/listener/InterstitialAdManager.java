package apz.sdk.ads.core.feature.ui.ad.listener;

import app.client.core.common.module.policy.check.gate.guard.ActionGuard;
import app.notify.AdLoader;
import app.ui.base.HostActivity;

/**
 * Step of a page's task chain, bound to the page, that loads the full-screen interstitial ad and
 * shows it once loaded if the guard allows; it completes when the ad is dismissed or cannot be
 * loaded. A show that fails loads the ad again a second later.
 */
public class InterstitialAdManager extends LifecycleTaskBase {
    private final String adId;

    public InterstitialAdManager(HostActivity host, ActionGuard gate, String adId) {
        super(host, gate);
        this.adId = adId;
    }

    @Override
    public void call() {
        load();
    }

    @Override
    void load() {
        AdLoader.loadFullScreen(getActivity(), adId, new InterstitialAdListener(this));
    }

    public String getAdId() {
        return adId;
    }
}
