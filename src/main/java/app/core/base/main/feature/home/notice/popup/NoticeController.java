package app.core.base.main.feature.home.notice.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.base.util.DelayedExecutor;
import app.notify.AdLoader;
import app.sdk.lib.kit.support.component.message.bean.NoticeItem;

/**
 * The home screen's notice bubble: it loads the notice's ad and shows the bubble once the overlay
 * dialog over the screen is gone. The overlay's holder follows the host's lifecycle.
 */
public class NoticeController {
    private final Activity host;
    private final DialogHolder overlay;

    public <A extends Activity & LifecycleOwner> NoticeController(A host, Dialog overlay) {
        this.host = host;
        this.overlay = new DialogHolder(host, overlay);
    }

    /** Loads the notice's ad into the bubble's container. */
    public void load(String unitId, ViewGroup container, NoticeItem notice) {
        AdLoader.loadAd(host, unitId, container, new NoticeListener(this, notice));
    }

    /** Dismisses the overlay on the main thread. */
    public void dismissOverlay() {
        DelayedExecutor.post(new DismissTask(overlay));
    }

    static Dialog getOverlay(NoticeController controller) {
        return controller.overlay.dialog;
    }

    /** Holds a dialog and dismisses it when its owner is destroyed. */
    public static class DialogHolder {
        final Dialog dialog;
        private final LifecycleHandler handler = new LifecycleHandler(this);

        DialogHolder(LifecycleOwner owner, Dialog dialog) {
            this.dialog = dialog;
            owner.getLifecycle().addObserver(handler);
        }

        static void dismiss(DialogHolder holder) {
            if (holder.dialog.isShowing()) {
                holder.dialog.dismiss();
            }
        }

        static void handleStateChange(DialogHolder holder, LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(holder.handler);
                dismiss(holder);
            }
        }
    }
}
