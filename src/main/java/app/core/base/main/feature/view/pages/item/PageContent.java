/*
 * A pager page that asks the shared PageLoader to load its ad slot's config each time it loads.
 * The slot wraps the page's ad_slot container and is made on the first load.
 */
package app.core.base.main.feature.view.pages.item;

import android.content.Context;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.androidweather.projects.zhiqing.R;

import app.core.base.main.feature.slot.holder.AdSlot;
import app.core.base.main.feature.ui.widget.pager.cache.PageLoader;
import app.media.util.ActivityProvider;
import apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash.BaseBindingLayout;
import common.LayoutHelper;

/** A page of the pager: its ad slot gets its config from the page loader when the page loads. */
@LayoutHelper.Layout(value = R.layout.page_ad_slot, dataBinding = false)
public class PageContent extends BaseBindingLayout<PageLoader> {
    private AdSlot slot;

    public PageContent(Context context, PageLoader loader, LifecycleOwner owner) {
        super(context, loader, owner);
    }

    @Override
    public void onLoad() {
        // The slot is made once and kept, so every later load hands PageLoader the same object,
        // and a load that is still running is not started again.
        if (slot == null) {
            slot = new AdSlot(ActivityProvider.INSTANCE.getActivity(getContext()), (ViewGroup) findViewById(R.id.ad_slot));
        }
        getViewModel().load(slot);
    }

    @Override
    public void onUnload() {
    }

    @Override
    public void initView() {
    }
}
