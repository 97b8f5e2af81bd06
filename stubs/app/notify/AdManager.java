package app.notify;

import android.app.Activity;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's full-screen video facade: the ad network is not part of this build.
 * load fills the request with a placeholder on the main thread and reports it loaded and ready (an
 * empty unit id or no network is reported as an error); show covers the resumed screen with it and
 * reports it shown, and a tap dismisses it. A shown or destroyed video is no longer loaded.
 * loadAds answers a feed page with three placeholder ads, or with the same error.
 */
public class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    private final Map<String, AdFetcher.AdLoadListener> loaded = new HashMap<>();

    public void load(Activity activity, String unitId, AdFetcher.AdLoadListener listener) {
        AdLoader.main.post(() -> {
            if (!AdLoader.canFill(unitId)) {
                listener.onError(-1, "no ad");
                return;
            }
            loaded.put(unitId, listener);
            listener.onLoaded();
            listener.onReady();
        });
    }

    public void show(Activity activity, String unitId) {
        AdFetcher.AdLoadListener listener = loaded.get(unitId);
        if (listener != null && AdLoader.cover(activity, Color.BLACK, listener::onAdDismiss)) {
            loaded.remove(unitId);
            AdLoader.main.post(listener::onAdShow);
        }
    }

    public boolean isLoaded(Activity activity, String unitId) {
        return loaded.containsKey(unitId);
    }

    public void destroy(Activity activity, String unitId) {
        loaded.remove(unitId);
    }

    /** Loads a page of three feed ads of the given size (dp) for a placement. */
    public void loadAds(Activity activity, String placementId, int page, float width, float height, AdFetcher.Callback callback) {
        AdLoader.main.post(() -> {
            if (AdLoader.canFill(placementId)) {
                callback.onSuccess(java.util.Arrays.asList(new AdItem(width, height), new AdItem(width, height), new AdItem(width, height)));
            } else {
                callback.onError(-1, "no ad");
            }
            callback.onFinish();
        });
    }

    /** The placeholder feed ads hold nothing to free. */
    public void release(Activity activity, String placementId) {
    }
}
