package app.notify;

/** Callbacks of a feed page's ad requests. */
public class AdRequestCallbacks {

    /** Hears each time the page asks the feed for an ad. */
    public interface Listener {
        void onAdRequested();
    }
}
