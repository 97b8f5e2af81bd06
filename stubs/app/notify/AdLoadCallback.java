package app.notify;

/** Stand-in for the ad SDK's native ad callback base class: every callback does nothing. */
public class AdLoadCallback {
    public void onLoaded() {}

    public void onClick() {}

    public void onClose() {}

    public void onError(int code, String message) {}
}
