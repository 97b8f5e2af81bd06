/*
 * Serves pages from a fragment list and their titles from a tab list at the same index. setData
 * swaps in both lists and tells the pager to refresh.
 */
package app.client.sdk.base.core.data.config.tabs.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.notify.TabInfo;

/** The pages of a tabbed feed, one fragment a tab. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<TabInfo> tabs = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager manager) {
        // Only the visible page is resumed; the other pages stop at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setData(List<TabInfo> tabs, List<Fragment> fragments) {
        this.tabs = tabs;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so tabs needs at least as many entries for
        // getPageTitle to work.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
