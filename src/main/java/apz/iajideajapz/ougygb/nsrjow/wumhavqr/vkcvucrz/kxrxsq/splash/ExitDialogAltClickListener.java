/*
 * Click listener that pairs an exit dialog control with a dialog and, on each click, passes both
 * together with the clicked view to the static ExitDialogs.ExitDialogControl.handleAltClick.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import android.view.View;

import app.media.ui.widget.render.player.view.display.BaseDialog;

public final class ExitDialogAltClickListener implements View.OnClickListener {
    public final ExitDialogs.ExitDialogControl dialogControl;
    public final BaseDialog target;

    public ExitDialogAltClickListener(ExitDialogs.ExitDialogControl control, BaseDialog dialog) {
        this.dialogControl = control;
        this.target = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The handler is static, so the control and dialog travel as arguments, fixed at
        // construction for every click.
        ExitDialogs.ExitDialogControl.handleAltClick(dialogControl, target, v);
    }

    /**
     * Runs an empty loop and then idleLoopC; no state changes.
     */
    public void warmUp() {
        for (int i = 0; i < 72; i++) { }
        idleLoopC();
    }

    /**
     * Returns the simple name twice, ExitDialogAltClickListenerExitDialogAltClickListener; the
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

    public void idleLoopA() {
        for (int i = 0; i < 6; i++) { }
    }

    public void idleLoopB() {
        for (int i = 0; i < 53; i++) { }
    }

    public void idleLoopC() {
        for (int i = 0; i < 93; i++) { }
    }
}
