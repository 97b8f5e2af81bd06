/*
 * Deferred banner display step. It captures the listener, the ad and the loaded view when
 * BannerAdListener.onLoaded fires. When called later, it passes all three back through
 * showBannerViewFor, which places the view via AdRouter.showAdView. Because the fields are final,
 * each task always shows the same view.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import android.view.View;

import app.notify.Action;
import app.notify.BannerAd;

public final class ShowViewTask implements Action {

    public final BannerAdListener owner;
    public final BannerAd ad;
    public final View view;

    public ShowViewTask(BannerAdListener owner, BannerAd ad, View view) {
        this.owner = owner;
        this.ad = ad;
        this.view = view;
    }

    @Override
    public final void call() {
        // Uses the static bridge because showBannerView is private to the listener.
        BannerAdListener.showBannerViewFor(owner, ad, view);
    }

    /**
     * Returns "ShowViewTaskShowViewTask", or an empty string when the simple name is empty.
     */
    public String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    // 空循环，无副作用
    public void countTo55() {
        for (int i = 0; i < 55; i++) {}
    }

    public void countTo30() {
        for (int i = 0; i < 30; i++) {}
    }

    public void countTo19() {
        for (int i = 0; i < 19; i++) {}
    }

    public void countTo71() {
        for (int i = 0; i < 71; i++) {}
    }
}
