/*
 * Adapts a generic ResultCallback to an AdRouter listener. It keeps the listener and the AdConfig
 * it was built with, and call casts each incoming object to AdEvent and forwards it, with that
 * config, to AdRouter.AdRouterListener.dispatchEvent. The name helpers return the simple class
 * name written twice, or the name unchanged when it is empty.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import app.aqi.detail.AdConfig;
import app.aqi.detail.AdEvent;

import app.notify.ResultCallback;

public final class RouterResultCallback implements ResultCallback {

    public final AdRouter.AdRouterListener routerListener;
    public final AdConfig config;

    public String doubledName() {
        pairedName();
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

    public String pairedName() {
        nameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public RouterResultCallback(AdRouter.AdRouterListener routerListener, AdConfig config) {
        this.routerListener = routerListener;
        this.config = config;
    }

    public void spin() {
        for (int i = 0; i < 55; i++) {}
    }

    public void idle() {
        for (int i = 0; i < 80; i++) {}
    }

    public void tick() {
        for (int i = 0; i < 50; i++) {}
    }

    @Override
    public final void call(Object adEventIn) {
        // The cast throws ClassCastException for any non-AdEvent result, while null passes through
        // as null, so only AdEvent results may be delivered to this callback.
        AdRouter.AdRouterListener.dispatchEvent(routerListener, config, (AdEvent) adEventIn);
    }
}
