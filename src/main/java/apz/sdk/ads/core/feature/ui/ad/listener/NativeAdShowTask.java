/*
 * Wraps a NativeAdListener as an Action. Calling it passes the owner fixed at construction to
 * NativeAdListener.checkLoadedFor, so that check can run wherever an Action is expected, for
 * example when posted or queued.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import app.notify.Action;

public final class NativeAdShowTask implements Action {

    /**
     * This listener is checked on each call. It is final and public, so it stays the same for the
     * task's lifetime.
     */
    public final NativeAdListener owner;

    public NativeAdShowTask(NativeAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final void call() {
        // Only forwards to the static check; how the listener reacts to a loaded or missing ad
        // lies in that method.
        NativeAdListener.checkLoadedFor(owner);
    }

    // 空循环，无副作用
    public void countTo20And77() {
        countTo20();
        for (int i = 0; i < 77; i++) {}
    }

    public void countTo30And20And77() {
        for (int i = 0; i < 30; i++) {}
        countTo20And77();
    }

    public void countTo20() {
        for (int i = 0; i < 20; i++) {}
    }

    public void countTo63() {
        for (int i = 0; i < 63; i++) {}
    }

    public String doubledSimpleName() {
        pairedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String pairedSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
