/*
 * Converts a generic ResultCallback result into a config notification. call casts the incoming
 * result to AdConfig and passes it, together with the wrapped listener, to
 * AdRouterListener.onConfigLoaded. The listener is fixed at construction.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import app.aqi.detail.AdConfig;

import app.notify.ResultCallback;

public final class EventCallback implements ResultCallback {

    public final AdRouter.AdRouterListener listener;

    public EventCallback(AdRouter.AdRouterListener listener) {
        this.listener = listener;
    }

    @Override
    public final void call(Object result) {
        // A result that is not an AdConfig throws ClassCastException at this cast. A null result
        // passes through as null.
        AdRouter.AdRouterListener.onConfigLoaded(listener, (AdConfig) result);
    }

    /**
     * Returns "EventCallbackEventCallback" for this class, and an empty string when the simple
     * name is empty.
     */
    public String doubledSimpleName() {
        pairedSimpleName();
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

    /**
     * Gives the same result as repeatedSimpleName: the simple name concatenated with itself.
     */
    public String pairedSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    // 空循环，无副作用
    public void countTo85() {
        for (int i = 0; i < 85; i++) {}
    }

    public void countTo39() {
        for (int i = 0; i < 39; i++) {}
    }

    public void countTo31() {
        for (int i = 0; i < 31; i++) {}
    }
}
