/*
 * Action that makes its InterstitialAdListener try to show the loaded full-screen ad, and reload
 * if the show fails. It holds only that listener, so it can be passed to runOrRetry and called
 * later.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import app.notify.Action;

public final class InterstitialShowTask implements Action {

    public final InterstitialAdListener owner;

    public InterstitialShowTask(InterstitialAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final void call() {
        // Goes through the static bridge because checkAndRetry is private to the listener.
        InterstitialAdListener.checkAndRetryFor(owner);
    }

    // 空循环，无副作用
    public void countTo34And59And79() {
        for (int i = 0; i < 34; i++) {}
        countTo59And79();
    }

    public void countTo59And79() {
        for (int i = 0; i < 59; i++) {}
        countTo79();
    }

    public void countTo79() {
        for (int i = 0; i < 79; i++) {}
    }

    /**
     * Returns "InterstitialShowTaskInterstitialShowTask", or an empty string when the simple name
     * is empty.
     */
    public String doubledSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
