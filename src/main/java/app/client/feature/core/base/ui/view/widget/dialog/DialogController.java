/*
 * Keeps at most one Android Dialog per instance and rebuilds it for each kind of presentation:
 * full screen, pinned to the bottom at display width, centered at a caller-given size, centered at
 * display width minus a margin, blocking the back key, or showing a default inflated layout. Each
 * show method first dismisses and drops the current dialog, then creates a new one, sets its
 * content and touch-outside rule, edits window attributes and ends with show(). The setters do
 * nothing while no dialog exists, so they must follow createDialog. A BackKeyCallback set with
 * setListener hears back presses, and open and close drive the same lifecycle through
 * DialogHandle.
 */
package app.client.feature.core.base.ui.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.client.feature.core.base.ui.view.widget.dialog.AppResources;

import util.DialogHandle;
import util.ScreenUtils;

public class DialogController implements DialogHandle {

    /**
     * Null whenever no dialog exists; every helper checks it first, and dismissDialog resets it.
     */
    private Dialog dialog = null;
    /**
     * Every Dialog is built on this stored context; the Context arguments of the show methods are
     * only used for display metrics and dp conversion.
     */
    private Context context;
    /**
     * May stay null; it is read when a key arrives, so setting it after the dialog is shown still
     * takes effect.
     */
    private BackKeyCallback listener;

    public DialogController(Context context) {
        this.context = context;
    }


    public void showFullScreen( View view) {
        // No window size or gravity is set here, unlike the other show methods.
        dismissDialog();
        createDialog(context, AppResources.style.dialog_full_screen);
        setContentView(view);
        setCancelableOnTouchOutside(false);
        show();
    }

    public void dismissDialog() {
        if( dialog != null ){
            dialog.dismiss();
            dialog.cancel();
            // Clearing the field is what lets show(), isShowing() and open() treat the controller
            // as empty afterwards.
            dialog = null;
        }
    }

    public void createDialog(Context context, int themeStyle) {
        // Releasing the old dialog first means the field never drops a reference to one that is
        // still open.
        dismissDialog();
        dialog = new Dialog(this.context, themeStyle);
    }

     public void showBottomDialog(Context context, View contentView) {
         dismissDialog();
         createDialog(this.context, AppResources.style.dialog_no_full_screen);
         setContentView(contentView);
         setCancelableOnTouchOutside(false);
         // Window attributes are edited and written back before show(), so the dialog first
         // appears at the new width.
         WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
         Window window = dialog.getWindow();
         window.setGravity(Gravity.BOTTOM);
         window.setWindowAnimations(AppResources.style.dialog_animation);
         // The passed context must be an Activity or the cast throws ClassCastException; on a
         // 1080-pixel-wide display the dialog becomes 1080 pixels wide.
         DisplayMetrics dm = new DisplayMetrics();
         ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
         params.width = dm.widthPixels;
         dialog.getWindow().setAttributes(params);
         show();
    }

    /**
     * Width and height are raw pixels applied as given; cancelOutSide decides whether a tap
     * outside cancels the dialog.
     */
    public void showSizedDialog(Context context, View contentView, boolean cancelOutSide, int widthPixel, int heightPixel) {
        dismissDialog();
        createDialog(this.context, AppResources.style.dialog_no_full_screen);
        setContentView(contentView);
        setCancelableOnTouchOutside(cancelOutSide);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = widthPixel;
        params.height = heightPixel;
        dialog.getWindow().setAttributes(params);
        show();
    }

    public void setCancelableOnTouchOutside(boolean state) {
        if( dialog != null ) {
            dialog.setCanceledOnTouchOutside(state);
        }
    }

    public void setContentView(View view) {
        if( dialog != null ) {
            dialog.setContentView(view );
        }
    }

    public BackKeyCallback getListener() {
        return listener;
    }


    public void showDialogWithPadding(Context context, View contentView) {
        dismissDialog();
        createDialog(this.context, AppResources.style.dialog_no_full_screen);
        setContentView(contentView);
        setCancelableOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the display width less 72 dp, converted to pixels with ScreenUtils.dpToPx on
        // the passed context.
        params.width = dm.widthPixels - ScreenUtils.dpToPx(context, 72.0F);
        dialog.getWindow().setAttributes(params);
        show();
    }

    public void showDialogWithFixedMargin(Context context, View contentView) {
        dismissDialog();
        createDialog(this.context, AppResources.style.dialog_no_full_screen);
        setContentView(contentView);
        setCancelableOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The 100 is raw pixels, whatever the density: a 1080-pixel display gives 980, leaving 50
        // pixels on each side under centered gravity.
        params.width = dm.widthPixels - 100;
        dialog.getWindow().setAttributes( params );
        show();
    }


    public void showBlockingBackKey(View view) {
        dismissDialog();
        createDialog(this.context, AppResources.style.dialog_no_full_screen);
        setContentView(view);
        setCancelableOnTouchOutside(false);
        // This key listener is the only one set on this dialog, so the BackKeyCallback is not
        // called while it shows.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consume the first back press so it does not close the dialog
                return (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
            }
        });
        show();
    }

    public boolean isShowing() {
        if( dialog != null ) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    // Shows the current dialog, or builds the default one if there is none
    @Override
    public void open() {
        if (dialog == null) {
            showInflated();
        } else {
            show();
        }
    }

    public void show() {
        // The isShowing guard makes a second show() call a no-op and lets open() reuse a dialog
        // already on screen.
        if( dialog != null && !dialog.isShowing() ) {
            dialog.show();
        }
    }

    public void setBackKeyListener() {
        // Must run after createDialog; with no dialog nothing is registered.
        if( dialog == null ) {
            return;
        }
        // Returning false keeps the dialog's default back behaviour, so it still cancels. Only the
        // key up of a press reaches the listener, so one press reports once.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if( event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && getListener() != null ) {
                    getListener().onBackPressed();
                }
                return false;
            }
        });
    }

    public void showInflated() {
        dismissDialog();
        // The layout is inflated with no parent; setContentView then attaches it to the dialog.
        LayoutInflater mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        createDialog(this.context, AppResources.style.dialog_no_full_screen);
        setContentView(mLayoutInflater.inflate( AppResources.layout.dialog_default, null));
        setCancelableOnTouchOutside(false);
        // Attached after createDialog, since it does nothing without a dialog, and before show().
        setBackKeyListener();
        show();
    }

    public void setListener(BackKeyCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns the runtime simple class name written twice, for example DialogController gives
     * DialogControllerDialogController; an empty name, as an anonymous subclass has, stays empty.
     * The result of the nested classTagName call is discarded.
     */
    public String doubledSimpleName() {
        this.classTagName();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    /**
     * Same doubling; getClass() makes a subclass return its own name doubled.
     */
    public String classTagName() {
        this.classTagNameAlt();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    /**
     * Does the doubling with no further call; the other two name methods reach it through their
     * nested calls.
     */
    public String classTagNameAlt() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Override
    public void close() {
        // Releasing the dialog here means a later open() builds the default inflated dialog again.
        dismissDialog();
    }

    public void idleLoopC() {
        for (int i = 0; i < 39; i++);
    }

    public void idleLoopD() {
        for (int i = 0; i < 15; i++);
    }

    public void idleLoopE() {
        for (int i = 0; i < 72; i++);
    }

    /**
     * Called on the back key's key up, only for dialogs set up by setBackKeyListener and only when
     * a listener is set.
     */
    public interface BackKeyCallback {
        void onBackPressed();
    }
}
