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
}
