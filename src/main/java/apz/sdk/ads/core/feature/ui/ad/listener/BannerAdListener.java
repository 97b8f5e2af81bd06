/*
 * Handles banner ad callbacks for one AdRouter and one BannerAd. When the ad loads, a ShowViewTask
 * goes to the router, and that task calls back into showBannerView to place the view. A close
 * hides the router's container, and an error asks the router to load again.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import android.view.View;

import app.notify.AdLog;
import app.notify.BannerAd;
import app.notify.BannerAdCallback;
import app.notify.StringLookup;

class BannerAdListener extends BannerAdCallback {

    public final AdRouter router;
    public final BannerAd ad;

    public BannerAdListener(AdRouter router, BannerAd ad) {
        super();
        this.router = router;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        AdLog.info(StringLookup.get(""));
    }

    @Override
    public void onLoaded(View view) {
        super.onLoaded(view);
        AdLog.info(StringLookup.get(""));
        // The view is not shown here. The router either runs the task now or retries it later, and
        // the task comes back through showBannerViewFor.
        router.runOrRetry(new ShowViewTask(this, ad, view));
    }

    private void showBannerView(BannerAd ad, View view) {
        AdRouter.showAdView(router, ad, view);
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // Hiding is skipped when the router has no container. Otherwise setVisibility would be
        // called on null.
        if (AdRouter.getContainer(router) != null) {
            AdRouter.getContainer(router).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int errorCode, String error) {
        super.onError(errorCode, error);
        AdLog.error(StringLookup.get(""), errorCode, error);
        AdRouter.retryLoad(router);
    }

    /**
     * Static bridge that lets ShowViewTask reach the private showBannerView.
     */
    public static void showBannerViewFor(BannerAdListener listener, BannerAd ad, View view) {
        listener.showBannerView(ad, view);
    }
}
