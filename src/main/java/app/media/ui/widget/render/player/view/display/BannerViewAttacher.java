/*
 * An Action that keeps a banner listener and a view, both fixed at construction, and on call()
 * passes the pair to BannerViewAttacher's listener through BannerAdListener.runAttachView. Its
 * name methods each return the class's simple name written twice.
 */
package app.media.ui.widget.render.player.view.display;

import android.view.View;

import app.notify.Action;

public final class BannerViewAttacher implements Action {
    public final BannerAdListener listener;
    public final View view;

    public void ping() {
        pong();
        for (int i = 0; i < 36; i++) {}
    }

    public void pong() {
        for (int i = 0; i < 42; i++) {}
    }

    /**
     * Calls repeatedName first and drops its result, then returns the simple name twice, e.g.
     * "BannerViewAttacherBannerViewAttacher"; an empty name comes back empty.
     */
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

    /**
     * Chains to echoedName, which calls nameTwice, before building the same doubled name itself.
     */
    public String repeatedName() {
        echoedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String pairedName() {
        repeatedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String echoedName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public BannerViewAttacher(BannerAdListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    public void spin() {
        for (int i = 0; i < 48; i++) {}
    }

    /**
     * A static call with the stored pair; both fields are final, so every call hands over the
     * listener and view given to the constructor.
     */
    @Override
    public final void call() {
        BannerAdListener.runAttachView(listener, view);
    }
}
