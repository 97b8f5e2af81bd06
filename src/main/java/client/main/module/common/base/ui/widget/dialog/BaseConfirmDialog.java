/*
 * Builds a two-button confirmation dialog on BaseDialogBuilder and sends button taps to optional
 * positive and negative actions. bindDialog puts one ButtonClickListener on both buttons. A tap
 * goes through the static dispatchClick bridge into handleClick, which dismisses the dialog and
 * then runs the matching Action. The self-typed parameter lets the fluent setters return the
 * concrete subclass.
 */
package client.main.module.common.base.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import app.media.ui.widget.render.player.view.display.BaseDialog;
import app.media.ui.widget.render.player.view.display.BaseDialogBuilder;
import client.main.module.common.base.res.CustomStyleables;

import app.notify.Action;

/**
 * Control should be the subclass itself, as in LayoutDialog, so that the casts in the setters
 * hold.
 */
public class BaseConfirmDialog<Control extends BaseConfirmDialog>
    extends BaseDialogBuilder<Control> {

    private Action negativeAction;
    private Action positiveAction;

    public BaseConfirmDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    private void handleClick(BaseDialog dialog, View view) {
        // The dialog is dismissed before any action runs, so it closes even if the action throws.
        dialog.dismiss();
        if (view.getId() == CustomStyleables.id.btn_positive) {
            if (positiveAction != null) {
                positiveAction.call();
            }
        } else {
            if (negativeAction != null) {
                negativeAction.call();
            }
        }
    }

    @Override
    public BaseDialog createDialog(Context context) {
        return new BaseDialog(context, this);
    }

    @Override
    public void bindDialog(BaseDialog dialog) {
        super.bindDialog(dialog);
        // One listener serves both buttons and tells them apart by view id in handleClick. The
        // bound layout must hold views with both ids.
        ButtonClickListener clickListener = new ButtonClickListener(this, dialog);
        dialog.findViewById(CustomStyleables.id.btn_positive).setOnClickListener(clickListener);
        dialog.findViewById(CustomStyleables.id.btn_negative)
            .setOnClickListener(clickListener);
    }

    public Control setNegativeAction(Action action) {
        this.negativeAction = action;
        return (Control) this;
    }

    public Control setPositiveAction(Action action) {
        this.positiveAction = action;
        return (Control) this;
    }

    /**
     * Returns the runtime simple class name twice, so a LayoutDialog gives
     * "LayoutDialogLayoutDialog". An anonymous subclass has an empty simple name and gets the
     * empty string. The result of doubledTitle is discarded.
     */
    public String doubledName() {
        doubledTitle();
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

    public String doubledTitle() {
        doubledTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * A static bridge that lets ButtonClickListener reach the private handleClick.
     */
    public static void dispatchClick(BaseConfirmDialog builder, BaseDialog dialog, View view) {
        builder.handleClick(dialog, view);
    }

    public void idle() {
        for (int i = 0; i < 68; i++) {}
    }

    public void spin() {
        for (int i = 0; i < 99; i++) {}
    }
}
