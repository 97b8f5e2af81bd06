/*
 * Holds at most one Android Dialog for a stored context and rebuilds it for each requested
 * presentation: full screen, bottom-anchored at display width, centered at a caller size, centered
 * at display width minus a dp or pixel margin, back-blocking, or a default inflated layout. Every
 * show method dismisses the current dialog, creates a new one, sets content and the touch-outside
 * rule, adjusts the window and ends with show(). Setters and show() do nothing while no dialog
 * exists, so they must follow createDialog. A BackKeyCallback set through setListener hears back
 * key releases only on dialogs that went through setBackKeyListener.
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

import util.ScreenUtils;

public class DialogManager {

    /**
     * Null means no dialog; dismissDialog returns it to null and every helper checks it before
     * use.
     */
    private Dialog dialog = null;
    /**
     * All dialogs are created on this context, not on the Context passed to the show methods.
     */
    private Context context;
    /**
     * Optional; read when a back key arrives, so it can be replaced while a dialog is showing.
     */
    private BackKeyCallback listener;

    public DialogManager(Context context) {
        this.context = context;
    }


    public void showFullScreen( View view) {
        // Relies on the full screen theme alone; no gravity or window size is changed.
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
            // After this, isShowing() reports false and show() does nothing until a new dialog is
            // created.
            dialog = null;
        }
    }

    public void createDialog(Context context, int themeStyle) {
        // Dismissing first keeps a previous dialog from being left open without a reference.
        dismissDialog();
        dialog = new Dialog(this.context, themeStyle);
    }

     public void showBottomDialog(Context context, View contentView) {
         dismissDialog();
         createDialog(this.context , AppResources.style.dialog_no_full_screen);
         setContentView(contentView);
         setCancelableOnTouchOutside(false);
         // The attributes are changed and applied with setAttributes before show(), so the first
         // frame already uses the new layout.
         WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
         Window window = dialog.getWindow();
         window.setGravity( Gravity.BOTTOM);
         window.setWindowAnimations(AppResources.style.dialog_animation);
         // The passed context is cast to Activity to read display metrics, so a non-Activity
         // context throws ClassCastException; a 720-pixel-wide display gives a 720-pixel dialog.
         DisplayMetrics displayMetrics = new DisplayMetrics();
         ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         params.width = displayMetrics.widthPixels;
         dialog.getWindow().setAttributes( params );
         show();
    }

    /**
     * Caller supplies width and height in pixels, used unchanged, and chooses whether an outside
     * tap cancels.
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
            dialog.setContentView(view);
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
        // The side gap is 72 dp turned into pixels by ScreenUtils.dpToPx, so the width follows the
        // display's pixel width minus that amount.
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
        // A fixed 100-pixel reduction: a 1440-pixel display gives a 1340-pixel dialog with 50
        // pixels free on each side when centered.
        params.width = dm.widthPixels - 100;
        dialog.getWindow().setAttributes( params );
        show();
    }

    public void showBlockingBackKey(View view) {
        dismissDialog();
        createDialog(this.context, AppResources.style.dialog_no_full_screen);
        setContentView(view);
        setCancelableOnTouchOutside(false);
        // setBackKeyListener is not called here, so the BackKeyCallback is not notified for this
        // dialog.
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

    public void show() {
        // Skipping the call when already visible makes repeated show() calls a no-op.
        if( dialog != null && !dialog.isShowing() ) {
            dialog.show();
        }
    }

    public void setBackKeyListener() {
        // Returns early without a dialog, so it has to be called after createDialog.
        if( dialog == null ) {
            return;
        }
        // Returning false lets the dialog's own back handling run after the callback, so the
        // dialog still cancels. Only the key up of a press notifies the listener.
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
        // The default layout is inflated without a parent view and becomes the dialog's content.
        LayoutInflater mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        createDialog(this.context, AppResources.style.dialog_no_full_screen);
        setContentView(mLayoutInflater.inflate( AppResources.layout.dialog_default, null));
        setCancelableOnTouchOutside(false);
        // Registered between creation and show(), the only order in which it has a dialog to
        // attach to.
        setBackKeyListener();
        show();
    }

    public void setListener(BackKeyCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns the runtime simple class name doubled, e.g. DialogManager becomes
     * DialogManagerDialogManager; an empty simple name comes back empty. The classTagName result
     * is ignored.
     */
    public String doubledSimpleName() {
        this.classTagName();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    /**
     * Same doubling; getClass() makes subclasses report their own name.
     */
    public String classTagName() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void idleLoopA() {
        for (int i = 0; i < 68; i++);
    }

    public void idleLoopB() {
        for (int i = 0; i < 94; i++);
    }

    /**
     * Notified from setBackKeyListener's key listener when the back key is released, only if a
     * listener is set.
     */
    public interface BackKeyCallback {
        void onBackPressed();
    }
}
