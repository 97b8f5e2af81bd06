/*
 * Builds a tabbed feed screen and hands ads out to the pages inside it. On load it reads the
 * placement id, source id and single-tab flag from the arguments. It builds one tab per TabInfo,
 * pairs each tab with a child fragment at the same index, and keeps the TabLayout and ViewPager
 * selections in step. Ad list pages register AdConsumer callbacks through internalListener, and
 * dispatchPendingAds matches them first-in first-out with ads in pendingAds, calling requestAds
 * when ads run out. failureCount, loading and dispatching are shared by the request callbacks and
 * the dispatcher, and they gate further loads.
 */
package app.client.sdk.base.core.ui.feed.ads.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.client.sdk.base.core.res.gen.values.ResourceIds;
import app.client.sdk.base.core.data.config.tabs.adapter.AdConfigManager;
import app.client.sdk.base.core.data.config.tabs.adapter.TabPagerAdapter;
import util.ScreenUtils;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.google.android.material.tabs.TabLayout;

import app.notify.TabCustomViewFactory;
import app.notify.AdFetcher;
import app.notify.AdManager;
import app.notify.ContentViewFactory;
import app.notify.StringTable;
import app.notify.AdItem;
import app.notify.TabInfo;
import app.notify.AdRequestCallbacks;
import app.notify.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdFeedFragment extends BaseFragment {
    public static final String ARG_PLACEMENT_ID = StringTable.get("");
    public static final String ARG_SOURCE_ID = StringTable.get("");
    public static final String ARG_SINGLE_TAB = StringTable.get("");
    /**
     * Id of the tab that is always added first; only its page receives adRequestListener.
     */
    public static final int FEED_TAB_ID = 1021;

    public String placementId;
    public String sourceId;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * tabInfos and fragments are filled in the same loop, so index i of one belongs to index i of
     * the other and to tab position i.
     */
    public List<TabInfo> tabInfos = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds ads that were fetched but not yet handed out, oldest first. Each single add, get or
     * remove runs under the synchronized list's lock.
     */
    public List<AdItem> pendingAds = Collections.synchronizedList(new ArrayList<>());
    public List<AdConsumer> pendingConsumers = Collections.synchronizedList(new ArrayList<>());
    /**
     * Host callbacks; refresh requests and page changes are forwarded here when it is not null.
     */
    public FeedHost.Listener adListener = null;
    /**
     * Stays true from the start of a load until its onFinish callback, so requestAds does not
     * start a second load meanwhile.
     */
    public boolean loading = false;
    /**
     * Page number sent with each load; it starts at 1.
     */
    public int pageIndex = 1;
    public int currentTab;
    public boolean singleTab = false;
    /**
     * Counts failed loads since the last non-empty answer, and both errors and empty answers
     * count. Once it reaches MAX_FAILURES, requestAds and the dispatch loop stop until a new
     * consumer resets it.
     */
    public int failureCount = 0;
    public final int MAX_FAILURES = 3;
    /**
     * Set while dispatchPendingAds runs, so callbacks that arrive then only queue their data and
     * do not start a second dispatch.
     */
    public boolean dispatching = false;
    /**
     * Handed to every AdListFragment; pages use it to ask this fragment for ads or a refresh.
     */
    public AdEventListener internalListener = new AdEventListener() {
        @Override
        public void onConsumerAdded(AdConsumer consumer) {
            // Null consumers are ignored, so the dispatcher never calls accept on null.
            if (consumer == null) return;
            pendingConsumers.add(consumer);
            if (!dispatching) {
                // Adding a consumer resets the failure count, so a page asking anew gets
                // MAX_FAILURES fresh tries even after earlier loads failed.
                failureCount = 0;
                dispatchPendingAds();
            }
        }

        @Override
        public void onRefresh() {
            if (null != adListener) {
                adListener.onRefresh();
            }
        }
    };
    public AdRequestCallbacks.Listener adRequestListener = null;

    // id 为 0 的 Tab 对应的页面
    public SourceFeedFragment sourceFeed;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the placement's ads and drops queued ads and consumers, so consumers from the
        // old view are not served later.
        AdManager.INSTANCE.release(getActivity(), placementId);
        pendingConsumers.clear();
        pendingAds.clear();
        failureCount = 0;
    }

    public interface AdEventListener {
        void onConsumerAdded(AdConsumer consumer);
        void onRefresh();
    }

    /**
     * The dispatcher calls accept once with one ad and then drops the consumer.
     */
    public interface AdConsumer {
        void accept(AdItem ad);
    }

    /**
     * The ids and the single-tab flag go into the arguments bundle and are read back in initTabs,
     * while the two listeners are kept only in fields.
     */
    public static AdFeedFragment newInstance(String placementId, String sourceId, boolean singleTab, FeedHost.Listener listener, AdRequestCallbacks.Listener adRequestListener) {
        AdFeedFragment fragment = new AdFeedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLACEMENT_ID, placementId);
        args.putString(ARG_SOURCE_ID, sourceId);
        args.putBoolean(ARG_SINGLE_TAB, singleTab);
        fragment.setArguments(args);
        fragment.setAdListener(listener);
        fragment.setAdRequestListener(adRequestListener);
        return fragment;
    }

    @Override
    public View createView(Context context) {
        return new ContentViewFactory().create(context);
    }

    @Override
    public void initViews(View view) {
        // Tabs scroll sideways because up to nine may be added.
        tabLayout = view.findViewById(ResourceIds.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(getContext(), ResourceIds.color.tab_text_normal),
                ContextCompat.getColor(getContext(), ResourceIds.color.tab_text_selected));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), ResourceIds.color.tab_indicator));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicator(ResourceIds.drawable.tab_indicator_shape);
        ViewCompat.setElevation(tabLayout, 10);
        viewPager = view.findViewById(ResourceIds.id.view_pager);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

    }

    @Override
    public void loadData() {
        //初始化tab数据
        initTabs();

    }

    private void initTabs() {

        // getArguments must be non-null here, so the fragment has to be made with newInstance or
        // given the same keys.
        placementId = getArguments().getString(ARG_PLACEMENT_ID);
        sourceId = getArguments().getString(ARG_SOURCE_ID);
        singleTab = getArguments().getBoolean(ARG_SINGLE_TAB, false);

        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        // The FEED_TAB_ID tab is always first, so with singleTab set it is the only tab and page.
        tabInfos.add(new TabInfo(FEED_TAB_ID, StringTable.get("")));

        if (!singleTab) {
            boolean sourceTabDisabled = AdConfigManager.getInstance(getContext()).getConfig().isSourceTabDisabled(placementId);
            // Tab id 0 is added only when a source id is given and the config does not disable it
            // for this placement; it then sits at position 1.
            if (!TextUtils.isEmpty(sourceId) && !sourceTabDisabled) {
                tabInfos.add(new TabInfo(0, StringTable.get("")));
            }
            // Seven fixed tabs follow, so the feed has 8 tabs, or 9 with the source tab.
            tabInfos.add(new TabInfo(1043, StringTable.get("")));
            tabInfos.add(new TabInfo(1080, StringTable.get("")));
            tabInfos.add(new TabInfo(1062, StringTable.get("")));
            tabInfos.add(new TabInfo(1013, StringTable.get("")));
            tabInfos.add(new TabInfo(1006, StringTable.get("")));
            tabInfos.add(new TabInfo(1035, StringTable.get("")));
            tabInfos.add(new TabInfo(1025, StringTable.get("")));
        }

        for (int i = 0; i < tabInfos.size(); i++) {
            TabInfo tab = tabInfos.get(i);
            TabLayout.Tab t = tabLayout.newTab();
            t.setCustomView(new TabCustomViewFactory().create(getContext()));
            TextView textView = t.getCustomView().findViewById(ResourceIds.id.tab_title);
            textView.setText(tab.getTitle());
            View view = t.getCustomView().findViewById(ResourceIds.id.tab_dot);
            tabLayout.addTab(t);
            // The selection listener is added only after this loop, so the first tab's selected
            // text color is set by hand here.
            if (i == 0) {
                textView.setTextColor(ContextCompat.getColor(getContext(), ResourceIds.color.tab_text_selected));
            }
            // The source tab shows its dot and gets a SourceFeedFragment; every other tab hides
            // the dot and gets an AdListFragment that asks for ads through internalListener.
            if (tab.getId() == 0) {
                sourceFeed = SourceFeedFragment.newInstance(sourceId);
                fragments.add(sourceFeed);
                view.setVisibility(View.VISIBLE);
            } else {
                fragments.add(AdListFragment.newInstance(tab, placementId, internalListener, tab.getId() == FEED_TAB_ID ? adRequestListener : null));
                view.setVisibility(View.GONE);
            }
        }
        currentTab = 0;
        //初始化ViewPager适配器
        pagerAdapter.setData(tabInfos, fragments);
        viewPager.setAdapter(pagerAdapter);
        // Tab clicks move the pager and page swipes select the tab; selecting the tab that is
        // already selected goes to onTabReselected, which does nothing, so the two listeners do
        // not loop.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                viewPager.setCurrentItem(currentTab);
                TextView textView = tab.getCustomView().findViewById(ResourceIds.id.tab_title);
                textView.setTextColor(ContextCompat.getColor(getContext(), ResourceIds.color.tab_text_selected));
                View view = tab.getCustomView().findViewById(ResourceIds.id.tab_dot);
                view.setVisibility(View.GONE);
                try {
                    if (sourceFeed == null) {
                        return;
                    }
                    // The source page is resumed when its tab is entered and paused when any other
                    // tab is selected; exceptions from these calls are printed and swallowed.
                    if (tabInfos.get(currentTab).getId() == 0) {
                        sourceFeed.onResume();
                    } else {
                        sourceFeed.onPause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(ResourceIds.id.tab_title);
                textView.setTextColor(ContextCompat.getColor(getContext(), ResourceIds.color.tab_text_normal));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the page is changed by swiping.
                tabLayout.getTabAt(position).select();
                if (adListener != null) {
                    TabInfo tabInfo = tabInfos.get(position);
                    if (tabInfo == null) return;
                    adListener.onPageChanged(position, tabInfo.getId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With singleTab set the strip is hidden and the pager shows only the feed page.
        tabLayout.setVisibility(singleTab ? View.GONE : View.VISIBLE);
    }

    /**
     * 请求广告数据
     */
    private void requestAds() {
        // Skips while a load is running or after MAX_FAILURES failed loads in a row.
        if (loading || failureCount >= MAX_FAILURES) return;
        AppLogger.log(StringTable.get(""));
        loading = true;
        // Ad size in dp is the screen width in dp minus 10, with the height set for a 1.78
        // width-to-height ratio; for example, a 360 dp wide screen gives 350 by about 196.6.
        int windowWidth = ScreenUtils.getScreenWidth(getActivity());
        float width = ScreenUtils.pxToDp(getActivity(), windowWidth) - 10;
        float height = (float) (width / 1.78);
        AdManager.INSTANCE.loadAds(getActivity(), placementId, pageIndex, width, height, new AdFetcher.Callback() {
            @Override
            public void onSuccess(List<AdItem> ads) {
                AppLogger.log(StringTable.get(""));
                // an empty answer counts as a failed load, so an empty feed stops asking after MAX_FAILURES
                failureCount = ads == null || ads.isEmpty() ? failureCount + 1 : 0;
                // Empty answers and a detached fragment both end here without queueing anything.
                if (isDetached() || ads == null || ads.isEmpty()) {
                    AppLogger.log(StringTable.get("") + isDetached() + StringTable.get("") + ads);
                    return;
                }
                AppLogger.log(StringTable.get("") + dispatching);
                //追加到线程安全容器
                pendingAds.addAll(ads);
                // If a dispatch is already running, the ads only wait in pendingAds.
                if (!dispatching) {
                    dispatchPendingAds();
                }
            }

            @Override
            public void onError(int code, String message) {
                AppLogger.log(StringTable.get(""));
                failureCount++;
            }

            @Override
            public void onFinish() {
                AppLogger.log(StringTable.get(""));
                // Clearing loading first lets the dispatch below call requestAds again while
                // consumers wait and no ads came, so loads chain until ads arrive or failureCount
                // reaches MAX_FAILURES; for example, three empty answers raise it to 1, 2 and 3,
                // and the chain stops.
                loading = false;
                //尝试再次分发
                if (!dispatching) {
                    dispatchPendingAds();
                }
            }
        });
        // The page number grows as soon as the load is started, whatever its outcome.
        pageIndex++;
    }

    /**
     * Hands queued ads to waiting consumers and does nothing once the fragment is detached or has
     * no context.
     */
    private void dispatchPendingAds() {
        if (isDetached() || getContext() == null) {
            AppLogger.log(StringTable.get("") + isDetached());
            return;
        }
        dispatching = true;
        AppLogger.log(StringTable.get("")
                + pendingConsumers.size()
                + StringTable.get("")
                + pendingAds.size());
        // 每个等待者取走一条广告，广告不足时再请求
        while (!pendingConsumers.isEmpty() && failureCount < MAX_FAILURES) {
            // With 2 consumers and 1 ad, the first consumer gets the ad, then the empty ad queue
            // starts one load and the loop ends with the second consumer still waiting; the break
            // stops the loop from spinning while that load is pending.
            if (pendingAds.isEmpty()) {
                requestAds();
                break;
            } else {
                AdConsumer consumer = pendingConsumers.get(0);
                consumer.accept(pendingAds.get(0));
                pendingConsumers.remove(0);
                pendingAds.remove(0);
            }
        }
        AppLogger.log(StringTable.get("")
                + pendingConsumers.size()
                + StringTable.get("")
                + pendingAds.size());
        // Cleared at the end so later callbacks and new consumers can start the next dispatch.
        dispatching = false;
    }


    /**
     * Only an AdListFragment page is refreshed; the source page, or a position past the adapter's
     * count, is left alone.
     */
    public void refreshCurrentPage() {
        if (null == pagerAdapter || pagerAdapter.getCount() <= currentTab) {
            return;
        }
        Fragment fragment = pagerAdapter.getItem(currentTab);
        if (fragment instanceof AdListFragment) {
            ((AdListFragment) fragment).refresh();
        }
    }

    public void setAdListener(FeedHost.Listener adListener) {
        this.adListener = adListener;
    }

    public void setAdRequestListener(AdRequestCallbacks.Listener adRequestListener) {
        this.adRequestListener = adRequestListener;
    }

    /**
     * Returns this class's simple name twice over, for example "AdFeedFragmentAdFeedFragment", or
     * the empty string when the name is empty.
     */
    public String pairedClassName() {
        doubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String echoClassName() {
        repeatedClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassName() {
        repeatedClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Computes the same doubled name directly, without calling the other name methods.
     */
    public String repeatedClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String twinClassName() {
        doubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void warmUpShort() {
        for (int i = 0; i < 40; i++) {
        }
    }

    public void warmUpLong() {
        for (int i = 0; i < 75; i++) {
        }
    }

    
}
