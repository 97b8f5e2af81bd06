package common;

/** Stand-in for the ad SDK's splash callback base class: every callback does nothing. */
public class AdSplashListener {
    public void onAdLoaded() {}

    public void onAdComplete() {}

    public void onAdClicked() {}

    public void onAdDismiss() {}

    public void onAdShow() {}

    public void onAdSkip() {}

    public void onError(int code, String message) {}
}
