package app.notify;

/** Stand-in for the ad SDK's splash callback base class: every callback does nothing. */
public class SplashAdCallback {
    public void onAdShow() {}

    public void onSplashLoaded() {}

    public void onAdSkip() {}

    public void onAdClicked() {}

    public void onAdTimeOver() {}

    public void onError(int code, String message) {}

    public void onTimeout() {}
}
