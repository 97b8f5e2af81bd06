/*
 * Takes one AdManager through an insert ad's life. On load it hands the manager an InsertShowTask
 * built from this listener, and that task leads to checkLoaded, which tries to show the ad. The
 * manager's shared showing flag becomes true only after a successful show and false on dismiss. A
 * load error goes to onLoadError, and a failed show makes the manager load again.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import app.notify.AdLoader;
import app.notify.AdLog;
import app.notify.InsertAdCallback;
import app.notify.StringLookup;

class InsertAdListener extends InsertAdCallback {

    public final AdManager manager;

    public InsertAdListener(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onInsertLoaded() {
        super.onInsertLoaded();
        AdLog.info(StringLookup.get(""));
        manager.runOrRetry(new InsertShowTask(this));
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        AdManager.onShown(manager);
        // The count comes from the show record after onShown has been called, so it reflects
        // whatever onShown recorded.
        AdLog.report(StringLookup.get(""), AdManager.getShowRecord(manager).getCount());
    }

    @Override
    public void onError(int errorCode, String error) {
        super.onError(errorCode, error);
        AdLog.report(StringLookup.get(""), errorCode, error);
        AdManager.onLoadError(manager);
    }

    @Override
    public void onAdDismiss() {
        super.onAdDismiss();
        // showing is cleared before AdLoader and the manager hear about the dismiss, so both see
        // the ad as already closed.
        manager.getState().showing = false;
        AdLog.info(StringLookup.get(""));
        AdLoader.onInsertDismissed(manager.getActivity(), manager.getAdId());
        AdManager.onDismissed(manager);
    }

    private void checkLoaded() {
        // 如果没展示出来，继续加载
        if (AdLoader.showInsert(manager.getActivity(), manager.getAdId())) {
            manager.getState().showing = true;
        } else {
            AdManager.retryLoad(manager);
        }
    }

    /**
     * Static bridge that lets a task object reach the private checkLoaded.
     */
    public static void checkLoadedFor(InsertAdListener instance) {
        instance.checkLoaded();
    }
}
