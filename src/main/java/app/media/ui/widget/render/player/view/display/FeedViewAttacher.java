/*
 * An Action that keeps a feed ad listener and a view from construction and, when called, passes
 * both to FeedAdListener.runAttachView.
 */
package app.media.ui.widget.render.player.view.display;

import android.view.View;

import app.notify.Action;

public final class FeedViewAttacher implements Action {
    public final FeedAdListener listener;
    public final View view;

    public void ping() {
        pong();
        for (int i = 0; i < 40; i++) {}
    }

    public void pong() {
        for (int i = 0; i < 12; i++) {}
    }

    public void bounce() {
        for (int i = 0; i < 99; i++) {}
        pong();
    }

    /**
     * Calls nameTwice first and drops its result, then returns the class's simple name twice; an
     * empty name comes back empty.
     */
    public String doubledName() {
        nameTwice();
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

    public FeedViewAttacher(FeedAdListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    /**
     * Uses the final fields, so every call hands over the same listener and view.
     */
    @Override
    public final void call() {
        FeedAdListener.runAttachView(listener, view);
    }
}
