/*
 * Handles full-screen ad events for one InterstitialAdManager. It counts successful loads in
 * AdSettings, sends tracking events and writes log reports. A load queues an InterstitialShowTask,
 * which comes back through checkAndRetryFor to try showing the ad. A failed show or a load error
 * hands control back to the manager, and a dismiss notifies both AdLoader and the manager.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import apz.base.common.lib.support.stats.AdEventTracker;

import app.notify.AdLoader;
import app.notify.AdLog;
import app.notify.AdSettings;
import app.notify.FullScreenAdCallback;
import app.notify.StringLookup;

class InterstitialAdListener extends FullScreenAdCallback {

    public final InterstitialAdManager owner;

    public InterstitialAdListener(InterstitialAdManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFullScreenLoaded() {
        // 广告加载成功
        AdSettings.fullScreenLoadCount.set(AdSettings.fullScreenLoadCount.get() + 1);
        AdEventTracker.track(620346);
        AdLog.report(StringLookup.get(""), AdSettings.fullScreenLoadCount.get());
        owner.runOrRetry(new InterstitialShowTask(this));
    }

    @Override
    public void onError(int errorCode, String error) {
        // None of the overrides in this class call the superclass method, so any default behaviour
        // in FullScreenAdCallback is replaced.
        AdEventTracker.track(620345);
        AdLog.report(StringLookup.get(""), errorCode, error);
        InterstitialAdManager.onLoadError(owner);
    }

    private void checkAndRetry() {
        // 如果没展示出来，继续加载
        if (!AdLoader.showFullScreen(owner.getActivity(), owner.getAdId())) {
            AdEventTracker.track(620347);
            InterstitialAdManager.retryLoad(owner);
        }
    }

    @Override
    public void onAdClicked() {
        AdEventTracker.track(620349);
    }

    @Override
    public void onAdShow() {
        AdLog.info(StringLookup.get(""));
        AdEventTracker.track(620348);
    }

    @Override
    public void onAdDismiss() {
        AdLog.info(StringLookup.get(""));
        AdLoader.onFullScreenDismissed(owner.getActivity(), owner.getAdId());
        InterstitialAdManager.onDismissed(owner);
    }

    /**
     * Static entry point that InterstitialShowTask uses to reach the private checkAndRetry.
     */
    public static void checkAndRetryFor(InterstitialAdListener instance) {
        instance.checkAndRetry();
    }
}
