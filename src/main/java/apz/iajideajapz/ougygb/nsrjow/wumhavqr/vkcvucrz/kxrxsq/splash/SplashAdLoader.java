/*
 * Loads one ad of a fixed code, size and type and places it in the most recently requested
 * container. show records the container and starts a load unless one is already running; the
 * AdManager listener then calls renderAd, which removes the previously placed ad before wrapping
 * the new view in an AdViewHolder. container refers to the parent of the current ad, and removeAd
 * destroys that ad, empties the parent and hides it.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.media.util.ActivityProvider;

import common.AdLoadListener;
import common.AdManager;
import common.AdViewHolder;

public class SplashAdLoader {
    private String adCode;
    private float width;
    private float height;
    private int adType;
    /**
     * Prevents overlapping loads; reset on both success and error.
     */
    private boolean loading = false;

    /**
     * Parent of the ad currently placed, or null; set only by renderAd and cleared by removeAd.
     */
    public ViewGroup container;

    /**
     * Target for the load in progress; a show call during a load replaces it, so the ad lands in
     * the latest container.
     */
    private ViewGroup pendingParent;

    public SplashAdLoader(String adCode, float width, float height, int adType) {
        this.adCode = adCode;
        this.width = width;
        this.height = height;
        this.adType = adType;
    }

    public void destroy() {
        removeAd();
    }

    private void renderAd(View adView, AdLoadListener listener) {
        if (adView != null) {
            // The old ad is destroyed before the new one is attached, so only one placement is
            // tracked at a time.
            removeAd();
            ViewGroup parent = pendingParent;
            AdViewHolder holder = new AdViewHolder(parent);
            holder.onLoaded(adView);
            listener.setViewHolder(holder);
            container = parent;
        }
        // Cleared even when adView is null, so a null result leaves nothing pending.
        pendingParent = null;
    }

    public void show(ViewGroup container) {
        pendingParent = container;
        // While a load runs, only the target container changes.
        if (!loading) {
            loadAd(ActivityProvider.INSTANCE.getActivity(container.getContext()));
        }
    }

    private void loadAd(Activity activity) {
        loading = true;
        AdManager.loadAd(activity, adCode, width, height, adType, new AdLoadListener() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // pendingParent stays set here, and a later show call starts a fresh load.
                loading = false;
            }

            @Override
            public void onLoaded(View adView) {
                super.onLoaded(adView);
                renderAd(adView, this);
                loading = false;
            }
        });
    }

    private void removeAd() {
        if (container != null) {
            // The ad is destroyed through the old container's activity before its views are
            // removed; the container is then hidden and forgotten.
            AdManager.destroyAd(ActivityProvider.INSTANCE.getActivity(container.getContext()), adCode);
            container.removeAllViews();
            container.setVisibility(View.GONE);
            container = null;
        }
    }

    public void idleLoopA() {
        for (int i = 0; i < 51; i++) { }
    }

    public void idleLoopB() {
        for (int i = 0; i < 61; i++) { }
    }

    public String describeClassDoubled() {
        describeClassRepeated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeClassRepeated() {
        describeClassTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeClassTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }
}
