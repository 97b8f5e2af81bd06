package app.client.sdk.base.core.ui.feed.ads.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.notify.AdRequestCallbacks;
import app.notify.TabInfo;

/**
 * A feed page of one tab: once its view is made it waits for an ad from the feed, which hands it
 * one, and shows it; a refresh clears the page and waits for a new one. A page waits for one ad at a
 * time: asking again takes the place of a wait not yet served.
 */
public class AdListFragment extends BaseFragment {
    private AdFeedFragment.AdEventListener feed;
    private AdRequestCallbacks.Listener requestListener;
    private LinearLayout list;
    private final AdFeedFragment.AdConsumer consumer = ad -> list.addView(ad.createView(list.getContext()));

    public static AdListFragment newInstance(TabInfo tab, String placementId, AdFeedFragment.AdEventListener feed,
                                             AdRequestCallbacks.Listener requestListener) {
        AdListFragment fragment = new AdListFragment();
        fragment.feed = feed;
        fragment.requestListener = requestListener;
        return fragment;
    }

    @Override
    public View createView(Context context) {
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public void loadData() {
        if (requestListener != null) {
            requestListener.onAdRequested();
        }
        ((AdFeedFragment) getParentFragment()).pendingConsumers.remove(consumer);
        feed.onConsumerAdded(consumer);
    }

    public void refresh() {
        list.removeAllViews();
        feed.onRefresh();
        loadData();
    }
}
