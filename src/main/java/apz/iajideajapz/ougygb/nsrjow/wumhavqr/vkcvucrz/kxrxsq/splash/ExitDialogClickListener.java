/*
 * Click listener that pairs an exit dialog control with a dialog and forwards each click, with the
 * clicked view, to the static ExitDialogs.ExitDialogControl.handleClick.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import android.view.View;

import app.media.ui.widget.render.player.view.display.BaseDialog;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final ExitDialogs.ExitDialogControl dialogControl;
    public final BaseDialog target;

    public ExitDialogClickListener(ExitDialogs.ExitDialogControl control, BaseDialog dialog) {
        this.dialogControl = control;
        this.target = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Both fields are final and set only in the constructor, so every click reports the same
        // control and dialog.
        ExitDialogs.ExitDialogControl.handleClick(dialogControl, target, v);
    }

    /**
     * Returns the simple name twice, ExitDialogClickListenerExitDialogClickListener; the
     * describeClassRepeated result is discarded.
     */
    public String describeClassDoubled() {
        describeClassRepeated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeClassRepeated() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void idleLoop() {
        for (int i = 0; i < 21; i++) { }
    }

    public void busyLoop() {
        for (int i = 0; i < 80; i++) { }
    }

    public void spinLoop() {
        for (int i = 0; i < 21; i++) { }
    }
}
