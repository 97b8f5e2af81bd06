/*
 * A concrete confirm-dialog builder that fixes its content to the dialog_confirm layout. It names
 * itself as the type parameter, so setPositiveAction and setNegativeAction return a LayoutDialog
 * for chaining.
 */
package client.main.module.common.base.ui.widget.dialog;

import android.content.Context;

import client.main.module.common.base.res.CustomStyleables;

public class LayoutDialog extends BaseConfirmDialog<LayoutDialog> {

    public LayoutDialog(Context context) {
        super(context);
        // This layout must supply the btn_positive and btn_negative views that bindDialog looks
        // up.
        setLayoutId(CustomStyleables.layout.dialog_confirm);
    }

    /**
     * Returns the runtime simple name twice, which is "LayoutDialogLayoutDialog" for this class
     * itself.
     */
    public String repeatedName() {
        repeatedLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedLabel() {
        repeatedTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void stall() {
        for (int i = 0; i < 41; i++) {}
    }

    public void hold() {
        for (int i = 0; i < 29; i++) {}
    }
}
