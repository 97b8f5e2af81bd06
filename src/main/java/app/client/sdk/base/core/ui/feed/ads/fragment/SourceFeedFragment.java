/*
 * Shows one content source's feed as a page. The factory keeps the source id, the view step builds
 * an empty frame, and the load step asks the ad loader to fill that frame for the source.
 */
package app.client.sdk.base.core.ui.feed.ads.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.notify.AdLoadCallback;
import app.notify.AdLoader;

/** The feed page of the content source: the source's own feed, loaded from the ad network. */
public class SourceFeedFragment extends BaseFragment {
    private String sourceId;
    private FrameLayout container;

    public static SourceFeedFragment newInstance(String sourceId) {
        SourceFeedFragment fragment = new SourceFeedFragment();
        fragment.sourceId = sourceId;
        return fragment;
    }

    @Override
    public View createView(Context context) {
        container = new FrameLayout(context);
        return container;
    }

    @Override
    public void initViews(View view) {
    }

    /**
     * Needs createView to have run first, since the frame that createView builds is the target of
     * the load.
     */
    @Override
    public void loadData() {
        AdLoader.loadAd(getActivity(), sourceId, container, new AdLoadCallback());
    }
}
