package app.media.ui.widget.render.player.view.display;

import android.app.Activity;
import android.view.ViewGroup;

import app.notify.BannerAdCallback;

/** Holds a page's feed ad container, as {@link AdBannerHost} does for a banner. */
public class AdFeedHost extends AdBannerHost {

    public AdFeedHost(Activity activity, ViewGroup adContainer, String unitId) {
        super(activity, adContainer, unitId);
    }

    @Override
    BannerAdCallback createListener() {
        return new FeedAdListener(this);
    }
}
