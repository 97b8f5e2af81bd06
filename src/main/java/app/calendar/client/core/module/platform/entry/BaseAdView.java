/*
 * A base for banner-style ads that keeps one loaded ad view and moves it into whichever container
 * was given last. loadAdInto either re-schedules the move of an ad it already holds or, if no
 * request is pending, asks the subclass's requestAd for a new one through an AdListener. Each
 * scheduled move disables the previous RefreshTimer and posts a new one that runs reattachAdView
 * after 500 ms, through RefreshTask and DelayedExecutor. The flags isLoading and isShowing,
 * together with adView and parentView, are the state these steps share.
 */
package app.calendar.client.core.module.platform.entry;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.base.util.DelayedExecutor;
import app.media.util.ActivityProvider;
import app.media.util.HashUtils;
import app.media.util.ViewHelper;

import app.notify.Action;
import app.media.util.AppLog;
import app.notify.StringLookup;

import java.text.MessageFormat;

@Deprecated
public abstract class BaseAdView {
    private String unitId;
    private float width;
    private float height;
    private View adView;
    private ViewGroup parentView;

    /**
     * Holds only the most recent timer, so that scheduleRefresh can cancel it before posting a new
     * one.
     */
    private RefreshTimer refreshTimer;


    /**
     * isShowing becomes true only through onShow and is reset by each new load. isLoading stays
     * true from request until onLoaded or onError.
     */
    private boolean isShowing = false;
    private boolean isLoading = false;
    private OnAdAddToParentListener onAddToParentListener;
    private boolean enableRefresh = true;

    public BaseAdView(String unitId, float width, float height) {
        this.unitId = unitId;
        this.width = width;
        this.height = height;
    }

    public synchronized void loadAd(ViewGroup container) {
        loadAdInto(container, false);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void release() {
        adView = null;
        parentView = null;
    }

    /**
     * With retryOnError true, a failed request calls loadAd, which re-enters here with
     * retryOnError false, so there is at most one retry per call.
     */
    public synchronized void loadAdInto(final ViewGroup container, final boolean retryOnError) {
        if (container == null) return;
        // 已有广告且不允许刷新时直接返回
        if (adView != null && !enableRefresh) {
            return;
        }


        AppLog.log(StringLookup.lookup(""),
                MessageFormat.format(StringLookup.lookup(""),
                        HashUtils.identityString(adView),
                        HashUtils.identityString(container),
                        isLoading,
                        isShowing));
        // Recorded before either branch, so that an ad still loading, or one scheduled to move,
        // ends up in the latest container.
        this.parentView = container;
        // An ad that is held but not yet shown only needs to move. A shown ad, or no ad, leads to
        // a new request unless one is already pending.
        if (adView != null && !isShowing) {
            scheduleRefresh();
        } else if (!isLoading) {
            isLoading = true;
            // The listener captures container and retryOnError from this call, so a retry uses the
            // same container.
            AdListener listener = new AdListener() {
                @Override
                public void onLoaded(View ad) {
                    setLoading(false);
                    setShowing(false); // 刚获取完广告,尚未展示
                    removeAdView(); // 删除上一次广告
                    setAdView(ad);
                    // Schedules the move of the new ad into parentView 500 ms later instead of
                    // attaching it at once.
                    callScheduleRefresh();
                }

                @Override
                public void onError(int cloudId, String errorInfo) {
                    setLoading(false);
                    if (retryOnError) {
                        loadAd(container);
                    }
                }

                @Override
                public void onShow() {
                    setShowing(true);
                }

                @Override
                public void onClosed() {
                    removeAdView();
                }
            };
            // Resolves an Activity from the container's context through ActivityProvider before
            // handing off to the subclass.
            requestAd(ActivityProvider.INSTANCE.getActivity(container.getContext()), listener);
        }
    }

    public interface AdListener {
        /**
         * 广告数据获取完成,准备好展示
         */
        void onLoaded(View ad);

        /**
         * 广告加载错误,可进行重试
         */
        void onError(int cloudId, String errorInfo);

        /**
         * 广告实际展示时调用
         */
        void onShow();

        /**
         * 广告回收时调用
         */
        void onClosed();
    }

    /**
     * 实际的广告请求
     */
    public abstract void requestAd(Activity activity, AdListener listener);

    private void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    private void setShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    /**
     * Disabling the old timer means a move scheduled earlier but not yet run is skipped, and only
     * the newest one acts.
     */
    private void scheduleRefresh() {
        if (refreshTimer != null) refreshTimer.setEnabled(false);
        refreshTimer = new RefreshTimer(refreshAction);
        refreshTimer.schedule(500L);
    }

    private void setAdView(View ad) {
        this.adView = ad;
    }

    /**
     * adView is cleared only when its parent is a ViewGroup. An ad with no parent keeps its
     * reference, and that parent is also hidden when the ad is removed.
     */
    private void removeAdView() {
        if (this.adView == null) return;
        View parentView = ViewHelper.getParentView(this.adView);
       if( parentView != null && parentView instanceof  ViewGroup){
           parentView.setVisibility(View.GONE);
           ((ViewGroup) parentView).removeView(this.adView);
           adView = null;
       }
    }

    /**
     * Runs on whatever thread DelayedExecutor uses for posted tasks, and does nothing once release
     * has cleared adView or parentView.
     */
    private Action refreshAction = new Action() {
        @Override
        public void call() {
            reattachAdView();
        }
    };

    // 将广告移入当前容器
    private void reattachAdView() {
        if (adView == null || parentView == null) return;
        View parentViewInAd = ViewHelper.getParentView(adView);
        // Skips the work when the ad is already in the target container, so repeated refreshes
        // into one container do not detach and re-add it.
        if (parentViewInAd != parentView) {
            if (parentViewInAd != null) {
                // The old parent is hidden and cast to ViewGroup on the assumption that only a
                // ViewGroup can hold the ad.
                parentViewInAd.setVisibility(View.GONE);
                ((ViewGroup) parentViewInAd).removeView(adView);
            }
            parentView.addView(adView);
            parentView.setVisibility(View.VISIBLE);
            if (onAddToParentListener != null)
                onAddToParentListener.onAddToParent(parentView, adView);
        }
    }

    private void callScheduleRefresh() {
        scheduleRefresh();
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * A one-shot cancellable task. enabled starts true, and setting it false before the delay ends
     * keeps action from running.
     */
    public static class RefreshTimer {
        public Action action;
        public boolean enabled;

        public RefreshTimer(Action action) {
            this.enabled = true;
            this.action = action;
        }

        /**
         * 设置enabled为false可取消此定时调度
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        private void runIfEnabled() {
            if (enabled && action != null) action.call();
        }


        /**
         * 定时器运行一次,而后结束作用域
         */
        public void schedule(long delayMillis) {
            // Each call posts a new RefreshTask, and timers are not reused: scheduleRefresh
            // creates a fresh one every time.
            DelayedExecutor.post(new RefreshTask(this), delayMillis);
        }

        public static void fire(RefreshTimer timer) {
            timer.runIfEnabled();
        }

    }


    public void setOnAdAddToParentListener(OnAdAddToParentListener onAdAddToParentListener) {
        this.onAddToParentListener = onAdAddToParentListener;
    }

    public interface OnAdAddToParentListener {
        void onAddToParent(ViewGroup parent, View ad);
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Empty loops of 20, 19 and 82 iterations with no effect on the ad state.
     */
    public void idleLoop20() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void idleLoop19() {
        for (int i = 0; i < 19; i++) {
        }
    }

    /**
     * Calls U, then returns the simple class name of the runtime subclass twice.
     */
    public String doubledClassNameS() {
        doubledClassNameU();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameT() {
        doubledClassNameS();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameU() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoop82() {
        for (int i = 0; i < 82; i++) {
        }
    }
}
