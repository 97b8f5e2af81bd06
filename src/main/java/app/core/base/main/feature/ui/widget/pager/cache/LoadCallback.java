/*
 * Load listener for one ad slot: success and failure are each moved onto DelayedExecutor as tasks,
 * which call back into deliver or complete. Success builds an AdConfig from the response, caches
 * it under a looked-up key and applies it to the slot; failure removes that key. Both paths end
 * with PageLoader.Worker.finishLoad on the same worker.
 */
package app.core.base.main.feature.ui.widget.pager.cache;

import app.core.base.main.feature.ad.AdResponse;
import app.core.base.main.feature.ad.AdError;
import app.aqi.detail.AdConfig;
import app.core.base.main.feature.slot.holder.AdSlot;
import app.base.util.DelayedExecutor;

import app.notify.NonNullParamOrField;
import notify.AdCache;
import notify.LoadListener;
import app.notify.StringLookup;

class LoadCallback implements LoadListener {

    public final PageLoader.Worker loader;

    public final AdSlot target;

    public LoadCallback(PageLoader.Worker loader, AdSlot target) {
        this.loader = loader;
        this.target = target;
    }

    /**
     * 加载数据
     *
     * @param data   响应数据
     * @param target 目标广告插槽
     */
    private void deliver(AdResponse data, AdSlot target) {
        AdConfig config = new AdConfig(data);

        // Stored under the same key that complete removes, so a later failure drops this config
        // from the cache.
        AdCache.put(StringLookup.lookup(""), config);

        target.applyConfig(config);

        // finishLoad is the last step on both paths, after the cache and slot have been updated.
        PageLoader.Worker.finishLoad(loader);
    }

    /**
     * 完成加载
     */
    private void complete() {
        AdCache.remove(StringLookup.lookup(""));

        PageLoader.Worker.finishLoad(loader);
    }

    /**
     * 加载失败的处理
     *
     * @param error 错误信息
     */
    @Override
    public void onFailure(@NonNullParamOrField AdError error) {
        // Only the callback is wrapped; the error itself is not passed on to the failure task.
        DelayedExecutor.execute(new LoadFailedTask(this));
    }

    /**
     * 加载成功的处理
     *
     * @param data 响应数据
     */
    @Override
    public void onSuccess(@NonNullParamOrField AdResponse data) {
        DelayedExecutor.execute(new LoadPageTask(this, data, target));
    }

    public static void runComplete(LoadCallback callback) {
        callback.complete();
    }

    public static void runDeliver(LoadCallback callback, AdResponse data, AdSlot target) {
        callback.deliver(data, target);
    }
}
