/*
 * A click listener shared by the confirm dialog's two buttons. onClick passes the builder, the
 * dialog and the tapped view to BaseConfirmDialog.dispatchClick, which picks the action by view
 * id.
 */
package client.main.module.common.base.ui.widget.dialog;

import android.view.View;

import app.media.ui.widget.render.player.view.display.BaseDialog;

public final class ButtonClickListener implements View.OnClickListener {

    public final BaseConfirmDialog owner;
    public final BaseDialog dialog;

    /**
     * The class is final, so this always returns "ButtonClickListenerButtonClickListener" and
     * never takes the empty branch. The doubledLabel call only discards its result.
     */
    public String doubledName() {
        doubledLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledLabel() {
        doubledTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public ButtonClickListener(BaseConfirmDialog owner, BaseDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void idle() {
        for (int i = 0; i < 46; i++) {}
    }

    public void spin() {
        for (int i = 0; i < 11; i++) {}
    }

    @Override
    public final void onClick(View v) {
        BaseConfirmDialog.dispatchClick(owner, dialog, v);
    }
}
