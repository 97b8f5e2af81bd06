/*
 * Calls a callback once a view lies fully above a band at the bottom of the screen. The caller
 * invokes checkAndTrigger whenever the view may have moved. Each call compares the view's screen
 * position plus its height with the screen height less the pixel value computed for 50, and fires
 * when the view fits. A one-shot watcher fires at most once, and a fire made at construction
 * because of triggerNow counts toward that.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.view.View;

import app.framework.core.lib.base.util.AppContextProvider;
import util.ScreenUtils;

import java.lang.ref.WeakReference;

public class ViewVisibilityWatcher {

    private boolean oneShot;
    private boolean triggered;
    /**
     * The reference is weak, so the watcher does not keep the view alive; once the view is
     * collected, checkAndTrigger does nothing.
     */
    private WeakReference<View> viewRef;
    private boolean triggerNow;
    private Callback callback;

    public ViewVisibilityWatcher(View view, boolean oneShot, boolean triggerNow, Callback callback) {
        this.triggerNow = false;
        this.oneShot = true;
        viewRef = new WeakReference<>(view);
        this.oneShot = oneShot;
        this.triggerNow = triggerNow;
        this.callback = callback;
        triggered = false;
        // Fires without any position check, and marks a one-shot watcher as already triggered.
        if (triggerNow) fire();
    }

    public ViewVisibilityWatcher(View view, Callback callback) {
        // Defaults to one-shot with no immediate fire.
        this(view, true, callback);
    }

    public ViewVisibilityWatcher(View view, boolean oneShot, Callback callback) {
        this(view, oneShot, false, callback);
    }

    private void fire() {
        if (callback != null) {
            // With no callback nothing is marked, so the watcher can still fire later.
            triggered = true;
            callback.onTrigger();
        }
    }

    public boolean canTrigger() {
        // False only after a fire on a one-shot watcher.
        return !triggered || !oneShot;
    }

    // Fires the callback once the whole view lies above the bottom 50dp of the screen.
    public void checkAndTrigger() {
        if (viewRef.get() == null) return;
        if (canTrigger() && callback != null) {
            int screenHeight = ScreenUtils.getScreenHeight(AppContextProvider.getContext()) - ScreenUtils.dpToPx(AppContextProvider.getContext(), 50.0F);
            int height = viewRef.get().getHeight();
            int[] location = new int[2];
            if (height == 0) {
                // measure(0, 0) passes an UNSPECIFIED spec on both axes, giving the natural height
                // of a view that has not been laid out yet.
                viewRef.get().measure(0, 0);
                height = viewRef.get().getMeasuredHeight();
            }
            viewRef.get().getLocationOnScreen(location);
            // Example: with a screen height of 2000 and a band of 150, the limit is 1850. A view
            // at y 1700 with height 100 reaches 1800 and fires; with height 200 it reaches 1900
            // and does not. A height that is still 0 after measuring never fires.
            if (height > 0 && location[1] + height <= screenHeight) {
                if (canTrigger()) {
                    fire();
                }
            }
        }
    }

    public void spinIdle() {
        for (int i = 0; i < 12; i++) {}
    }

    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

    public String getSimpleNameTwice() {
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

    public String getSimpleNameThrice() {
        getSimpleNameQuad();
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

    public String getSimpleNameQuad() {
        getSimpleNameDoubled();
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

    public interface Callback {
        void onTrigger();
    }
}
