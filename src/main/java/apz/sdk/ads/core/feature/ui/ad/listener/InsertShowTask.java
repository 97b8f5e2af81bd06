/*
 * Wraps an InsertAdListener as an Action. When it is called, it hands the listener fixed at
 * construction to InsertAdListener.checkLoadedFor, so that check can be passed to or scheduled by
 * anything that takes an Action.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import app.notify.Action;

public final class InsertShowTask implements Action {
    /**
     * This is the listener that call() checks; it is set once and never replaced.
     */
    public final InsertAdListener listener;

    public String doubledName() {
        repeatedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String nameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public InsertShowTask(InsertAdListener listener) {
        this.listener = listener;
    }

    public void spin() {
        for (int i = 0; i < 53; i++) {}
    }

    public void idle() {
        for (int i = 0; i < 92; i++) {}
    }

    public void tick() {
        for (int i = 0; i < 90; i++) {}
    }

    public void pause() {
        for (int i = 0; i < 62; i++) {}
    }

    public void stall() {
        for (int i = 0; i < 81; i++) {}
    }

    @Override
    public final void call() {
        // Forwards to the static check with the stored listener; it adds no state or logic of its
        // own.
        InsertAdListener.checkLoadedFor(listener);
    }
}
