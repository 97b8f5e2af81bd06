/*
 * ViewPager adapter typed with PageLoader as its loader and PageContent as its page type. All
 * paging behaviour comes from BasePagerAdapter; this class only passes its four constructor
 * arguments up.
 */
package app.core.base.main.feature.ui.widget.pager.cache;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.core.base.main.feature.view.pages.item.PageContent;
import app.core.base.main.feature.common.adapter.splash.BasePagerAdapter;

import notify.TriFunction;

/**
 * 分页视图的适配器
 */
public class PagerFragmentAdapter extends BasePagerAdapter<PageLoader, PageContent> {

    /**
     * 构造函数
     *
     * @param pager       目标分页视图
     * @param loader      加载器
     * @param owner       生命周期持有者
     * @param constructor 页面构造器
     */
    public PagerFragmentAdapter(
        ViewPager pager,
        PageLoader loader,
        LifecycleOwner owner,
        TriFunction<Context, PageLoader, LifecycleOwner, PageContent> constructor
    ) {
        // Arguments are forwarded in the same order; the constructor function takes a Context, the
        // loader and the lifecycle owner and returns the PageContent for a page.
        super(pager, loader, owner, constructor);
    }

    public String nameTwice() {
        repeatedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String repeatedName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String doubledName() {
        // Calls pairedName and discards its result, then returns
        // "PagerFragmentAdapterPagerFragmentAdapter"; a subclass yields its own name doubled, and
        // an anonymous subclass has an empty simple name, which is returned as is.
        pairedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String pairedName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public void idleLoop() {
        for (int index = 0; index < 63; index++) { }
    }

    public void emptyLoop() {
        for (int index = 0; index < 90; index++) { }
    }
}
