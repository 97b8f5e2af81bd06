package app.client.sdk.base.core.ui.feed.ads.fragment;

/** The screen that holds an ad feed. */
public class FeedHost {

    /** Hears when a feed page asks for a refresh and when the feed changes page. */
    public interface Listener {
        void onRefresh();

        void onPageChanged(int position, int tabId);
    }
}
