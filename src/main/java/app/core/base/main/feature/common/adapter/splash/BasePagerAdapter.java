package app.core.base.main.feature.common.adapter.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash.BaseBindingLayout;
import notify.TriFunction;

/**
 * A pager's adapter whose pages are bound page views that its factory makes from the loader and
 * the owner; a page loads once it is in the pager and drops its observers when it leaves.
 */
public class BasePagerAdapter<L extends ViewModel, P extends BaseBindingLayout<L>> extends PagerAdapter {
    private final ViewPager pager;
    private final L loader;
    private final LifecycleOwner owner;
    private final TriFunction<Context, L, LifecycleOwner, P> constructor;
    private int count;

    public BasePagerAdapter(ViewPager pager, L loader, LifecycleOwner owner, TriFunction<Context, L, LifecycleOwner, P> constructor) {
        this.pager = pager;
        this.loader = loader;
        this.owner = owner;
        this.constructor = constructor;
    }

    /** Shows this many pages in the pager. */
    public void setPageCount(int count) {
        this.count = count;
        if (pager.getAdapter() == this) {
            notifyDataSetChanged();
        } else {
            pager.setAdapter(this);
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        P page = constructor.apply(container.getContext(), loader, owner);
        container.addView(page);
        page.setPositionWhenReady(position);
        page.attachAndRunPending();
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((P) object).hide();
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
