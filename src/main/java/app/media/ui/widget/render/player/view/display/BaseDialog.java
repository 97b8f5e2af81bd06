/*
 * A title-less dialog whose layout and cancel setting come from its builder once Android creates
 * it.
 */
package app.media.ui.widget.render.player.view.display;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/** A dialog that its builder fills when it is created. */
public class BaseDialog extends Dialog {
    private final BaseDialogBuilder builder;

    public BaseDialog(Context context, BaseDialogBuilder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before builder.bindDialog, which calls setContentView; Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.bindDialog(this);
    }
}
