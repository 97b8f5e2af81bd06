package app.media.ui.widget.render.player.view.display;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.base.util.DelayedExecutor;
import app.notify.Action;
import app.notify.BannerAd;
import app.notify.BannerAdCallback;

/**
 * Holds a page's banner ad container: it loads the banner, puts the loaded ad view in the container
 * while the page is open, and loads again a second after a failed load.
 */
public class AdBannerHost {
    private final Activity activity;
    private final String unitId;
    final ViewGroup adContainer;

    public AdBannerHost(Activity activity, ViewGroup adContainer, String unitId) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.unitId = unitId;
    }

    public void load() {
        new BannerAd(activity, unitId).load(createListener());
    }

    BannerAdCallback createListener() {
        return new BannerAdListener(this);
    }

    /** Runs the action while the page is still open. */
    public void runOrRetry(Action action) {
        if (!activity.isFinishing()) {
            action.call();
        }
    }

    static void onLoadFailed(AdBannerHost host) {
        DelayedExecutor.postDelayed(() -> {
            if (!host.activity.isFinishing()) {
                host.load();
            }
        }, 1000);
    }

    static void attachAdView(AdBannerHost host, View view) {
        host.adContainer.removeAllViews();
        host.adContainer.addView(view);
        host.adContainer.setVisibility(View.VISIBLE);
    }
}
