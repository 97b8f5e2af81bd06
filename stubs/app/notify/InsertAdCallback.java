package app.notify;

/** Stand-in for the ad SDK's insert (interstitial) callback base class: every callback does nothing. */
public class InsertAdCallback {
    public void onInsertLoaded() {}

    public void onAdShow() {}

    public void onError(int code, String message) {}

    public void onAdDismiss() {}
}
