package app.notify;

/** Stand-in for the ad SDK's fetcher callback types. */
public class AdFetcher {

    /** What a full-screen video load reports. */
    public interface AdLoadListener {
        void onReady();

        void onAdClicked();

        void onAdSkip();

        void onAdShow();

        void onError(int code, String message);

        void onAdDismiss();

        void onLoaded();
    }

    /** What a feed ad page load reports: the ads, or an error, then the end. */
    public interface Callback {
        void onSuccess(java.util.List<AdItem> ads);

        void onError(int code, String message);

        void onFinish();
    }
}
