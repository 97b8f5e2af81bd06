/*
 * Mirrors ad load results into the manager. A load shows the view and sets mAdIsLoad. A close
 * clears the flag and hides the view. An error only clears the flag and leaves the view's
 * visibility as it was.
 */
package app.databinding.mapper;

import app.notify.AdLoadCallback;

class SideslipAdListener extends AdLoadCallback {

    private final SideslipAdManager manager;

    public SideslipAdListener(SideslipAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String errorReason) {
        super.onError(code, errorReason);
        // The view is not hidden here, unlike in onClose.
        manager.mAdIsLoad = false;
    }

    @Override
    public void onClose() {
        super.onClose();
        manager.mAdIsLoad = false;
        manager.mSideslip_AdView.setShow(false);
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // The view is shown before mAdIsLoad becomes true.
        manager.mSideslip_AdView.setShow(true);
        manager.mAdIsLoad = true;
    }
}
