package app.notify;

/** Stand-in for the ad SDK's full-screen ad callback base class: every callback does nothing. */
public class FullScreenAdCallback {
    public void onFullScreenLoaded() {}

    public void onError(int code, String message) {}

    public void onAdClicked() {}

    public void onAdShow() {}

    public void onAdDismiss() {}
}
