/*
 * Takes one NativeAdManager through an insert-style ad's life. On load it hands the manager a
 * NativeAdShowTask built from this listener, and that task leads to checkLoaded, which tries to
 * show the ad. The manager's shared showing flag becomes true only after a successful show and
 * false on dismiss. A load error goes to onLoadError, and a failed show makes the manager load
 * again.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import app.notify.AdLoader;
import app.notify.AdLog;
import app.notify.InsertAdCallback;
import app.notify.StringLookup;

class NativeAdListener extends InsertAdCallback {

    public final NativeAdManager owner;

    public NativeAdListener(NativeAdManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onInsertLoaded() {
        super.onInsertLoaded();
        AdLog.info(StringLookup.get(""));
        // The ad is not shown immediately. The manager either runs the task now or retries it
        // later.
        owner.runOrRetry(new NativeAdShowTask(this));
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        NativeAdManager.onShown(owner);
        AdLog.report(StringLookup.get(""), NativeAdManager.getShowRecord(owner).getCount());
    }

    @Override
    public void onError(int errorCode, String error) {
        super.onError(errorCode, error);
        AdLog.report(StringLookup.get(""), errorCode, error);
        NativeAdManager.onLoadError(owner);
    }

    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        // showing is cleared before AdLoader and the manager are told about the dismiss, so both
        // see the ad as closed.
        owner.getState().showing = false;
        AdLog.info(StringLookup.get(""));
        AdLoader.onInsertDismissed(owner.getActivity(), owner.getAdId());
        NativeAdManager.onDismissed(owner);
    }

    private void checkLoaded() {
        // 如果没展示出来，继续加载
        if (AdLoader.showInsert(owner.getActivity(), owner.getAdId())) {
            owner.getState().showing = true;
        } else {
            NativeAdManager.retryLoad(owner);
        }
    }

    /**
     * Static bridge that lets a task object reach the private checkLoaded.
     */
    public static void checkLoadedFor(NativeAdListener instance) {
        instance.checkLoaded();
    }
}
