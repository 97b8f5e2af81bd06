package app.client.sdk.base.core.ui.feed.ads.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.client.sdk.base.core.res.gen.values.ResourceIds;
import app.notify.AdFetcher;
import app.notify.AdItem;
import app.notify.AdManager;

@RunWith(RobolectricTestRunner.class)
public class AdFeedFragmentTest {
    private final List<String> requests = new ArrayList<>();

    private AdFeedFragment show(String placementId, String sourceId, boolean singleTab) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdFeedFragment feed = AdFeedFragment.newInstance(placementId, sourceId, singleTab, null, () -> requests.add(placementId));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return feed;
    }

    @Test
    public void theFeedShowsItsTabsAndHandsOneAdToEachWaitingPage() {
        AdFeedFragment feed = show("feed", "source", false);

        // The three argument keys are one hidden key: the boolean put last wins, so the placement
        // and source ids arrive as null and there is no source tab.
        assertEquals(View.VISIBLE, feed.tabLayout.getVisibility());
        assertEquals(8, feed.tabLayout.getTabCount());
        assertEquals(View.GONE, feed.tabLayout.getTabAt(1).getCustomView().findViewById(ResourceIds.id.tab_dot).getVisibility());
        assertEquals(List.of("feed"), requests);
        // With no placement every page load fails; the feed stops after three in a row.
        assertEquals(3, feed.failureCount);
        assertEquals(4, feed.pageIndex);

        // A refresh of the first page asks again (three more failed loads) in place of its unserved wait.
        feed.refreshCurrentPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("feed", "feed"), requests);
        assertEquals(7, feed.pageIndex);
        assertEquals(2, feed.pendingConsumers.size());

        List<AdItem> ads = new ArrayList<>();
        AdManager.INSTANCE.loadAds(feed.getActivity(), "feed", 1, 300, 170, new AdFetcher.Callback() {
            @Override public void onSuccess(List<AdItem> items) { ads.addAll(items); }
            @Override public void onError(int code, String message) { }
            @Override public void onFinish() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        feed.pendingAds.addAll(ads);
        List<AdItem> taken = new ArrayList<>();
        feed.internalListener.onConsumerAdded(taken::add);

        // The two pages in the pager waited first, then the new consumer.
        assertEquals(1, ((LinearLayout) feed.fragments.get(0).getView()).getChildCount());
        assertEquals(1, ((LinearLayout) feed.fragments.get(1).getView()).getChildCount());
        assertEquals(List.of(ads.get(2)), taken);
        assertEquals(0, feed.pendingAds.size());
    }

    @Test
    public void singleTabModeShowsOneTabAndHidesTheTabRow() {
        AdFeedFragment single = show("feed", "source", true);

        assertEquals(View.GONE, single.tabLayout.getVisibility());
        assertEquals(1, single.tabLayout.getTabCount());
    }
}
