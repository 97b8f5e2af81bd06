package app.notify;

import android.view.View;

/** Stand-in for the ad SDK's banner callback base class: every callback does nothing. */
public class BannerAdCallback {
    public void onAdShow() {}

    public void onLoaded(View view) {}

    public void onClosed() {}

    public void onError(int code, String message) {}
}
