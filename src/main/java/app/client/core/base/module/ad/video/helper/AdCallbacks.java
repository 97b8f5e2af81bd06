package app.client.core.base.module.ad.video.helper;

/** Callbacks of the full-screen video ad that a cleaner page shows before its result. */
public class AdCallbacks {

    public interface InterstitialAdListener {
        void show();

        void fail(int code, String error);

        void close();
    }
}
