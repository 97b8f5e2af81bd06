package app.notify;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's banner: the ad network is not part of this build. load fills the
 * request with a plain placeholder view on the main thread (an empty unit id or no network is
 * reported as an error); tapping the view closes the banner.
 */
public class BannerAd {
    private final Activity activity;
    private final String unitId;

    public BannerAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void load(BannerAdCallback callback) {
        AdLoader.main.post(() -> {
            if (!AdLoader.canFill(unitId)) {
                callback.onError(-1, "no ad");
                return;
            }
            View view = AdLoader.placeholder(activity, Color.GRAY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
            view.setOnClickListener(v -> callback.onClosed());
            callback.onLoaded(view);
            callback.onAdShow();
        });
    }
}
