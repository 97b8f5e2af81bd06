package app.media.ui.widget.render.player.view.display;

import android.content.Context;

/**
 * Builds a {@link BaseDialog} from a layout. The dialog calls {@link #bindDialog} once it is
 * created, so a subclass finds the layout's views there.
 */
public class BaseDialogBuilder<T> {
    private final Context context;
    private boolean cancelable = true;
    private int layoutId;

    public BaseDialogBuilder(Context context) {
        this.context = context;
    }

    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (T) this;
    }

    public T setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return (T) this;
    }

    public BaseDialog createDialog(Context context) {
        return new BaseDialog(context, this);
    }

    public void bindDialog(BaseDialog dialog) {
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
    }

    public BaseDialog show() {
        BaseDialog dialog = createDialog(context);
        dialog.show();
        return dialog;
    }
}
