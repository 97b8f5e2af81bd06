package apz.sdk.ads.core.feature.ui.ad.listener;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.aqi.detail.AdConfig;
import app.aqi.detail.AdEvent;
import app.base.task.BaseTask;
import app.base.util.DelayedExecutor;
import app.notify.Action;
import app.notify.BannerAd;
import app.notify.TaskQueue;

/**
 * Chain step that puts a banner container at the foot of the screen and loads the banner into it;
 * the chain goes on while the banner loads. A failed load is tried again a second later.
 */
public class AdRouter extends BaseTask {
    private final Activity activity;
    private final String adId;
    private ViewGroup container;

    public AdRouter(TaskQueue queue, Activity activity, String adId, Object param) {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void call() {
        container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        load();
        complete();
    }

    private void load() {
        BannerAd ad = new BannerAd(activity, adId);
        ad.load(new BannerAdListener(this, ad));
    }

    /** Runs the action while the screen is still open. */
    public void runOrRetry(Action action) {
        if (!activity.isFinishing()) {
            action.call();
        }
    }

    static void showAdView(AdRouter router, BannerAd ad, View view) {
        router.container.removeAllViews();
        router.container.addView(view);
        router.container.setVisibility(View.VISIBLE);
    }

    static ViewGroup getContainer(AdRouter router) {
        return router.container;
    }

    static void retryLoad(AdRouter router) {
        DelayedExecutor.postDelayed(() -> {
            if (!router.activity.isFinishing()) {
                router.load();
            }
        }, 1000);
    }

    /** Receives a router's configuration and the events of its ad. */
    public interface AdRouterListener {
        void onConfigLoaded(AdConfig config);

        void onEvent(AdConfig config, AdEvent event);

        static void onConfigLoaded(AdRouterListener listener, AdConfig config) {
            listener.onConfigLoaded(config);
        }

        static void dispatchEvent(AdRouterListener listener, AdConfig config, AdEvent event) {
            listener.onEvent(config, event);
        }
    }
}
