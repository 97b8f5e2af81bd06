/*
 * Sends one local broadcast when an Activity is created and another when it is destroyed. attach
 * adds a new observer to the activity's Lifecycle, and the annotated callbacks then run as that
 * Lifecycle dispatches ON_CREATE and ON_DESTROY.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.media.util.BroadcastHelper;

import app.notify.StringLookup;

/**
 * 生命周期感知观察者。
 *
 * 监听 Activity 生命周期事件（ON_CREATE / ON_DESTROY）。
 *
 * 注册方式（在主 Activity 中）：
 * AdLifecycleObserver.attach(this);
 */
public class AdLifecycleObserver implements LifecycleObserver {

    /**
     * Each call adds a separate observer instance, so attaching the same activity twice sends each
     * broadcast twice per event.
     */
    public static final void attach(ComponentActivity activity) {
        activity.getLifecycle().addObserver(new AdLifecycleObserver());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // This also runs when attach is called after the Activity was created, because a Lifecycle
        // replays missed events to a new observer.
        BroadcastHelper.sendLocal(StringLookup.get(""));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        BroadcastHelper.sendLocal(StringLookup.get(""));
    }

    /**
     * Returns the runtime class's simple name written twice, for example
     * "AdLifecycleObserverAdLifecycleObserver". An empty simple name is returned unchanged.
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

    // 空循环，无副作用
    public void countTo39() {
        for (int i = 0; i < 39; i++) {}
    }

    public void countTo63() {
        for (int i = 0; i < 63; i++) {}
    }

    public void countTo44() {
        for (int i = 0; i < 44; i++) {}
    }
}
