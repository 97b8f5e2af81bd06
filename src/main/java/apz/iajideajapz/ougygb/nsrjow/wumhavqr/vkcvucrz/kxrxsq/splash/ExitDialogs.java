package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;

import app.media.ui.widget.render.player.view.display.BaseDialog;
import app.media.ui.widget.render.player.view.display.BaseDialogBuilder;
import client.main.module.common.base.res.CustomStyleables;
import common.Callback;

/** The dialog that asks before the app is left, and the observer that shows it over an activity. */
final class ExitDialogs {

    /** Builds the exit dialog: its positive button runs the exit, the other one the stay action. */
    static final class ExitDialogControl extends BaseDialogBuilder<ExitDialogControl> {
        private final Callback onExit;
        private final Callback onStay;

        ExitDialogControl(Context context, Callback onExit, Callback onStay) {
            super(context);
            this.onExit = onExit;
            this.onStay = onStay;
            setCancelable(false);
            setLayoutId(CustomStyleables.layout.dialog_confirm);
        }

        @Override
        public void bindDialog(BaseDialog dialog) {
            super.bindDialog(dialog);
            dialog.findViewById(CustomStyleables.id.btn_positive).setOnClickListener(new ExitDialogClickListener(this, dialog));
            dialog.findViewById(CustomStyleables.id.btn_negative).setOnClickListener(new ExitDialogAltClickListener(this, dialog));
        }

        static void handleClick(ExitDialogControl control, BaseDialog dialog, View view) {
            dialog.dismiss();
            control.onExit.call();
        }

        static void handleAltClick(ExitDialogControl control, BaseDialog dialog, View view) {
            dialog.dismiss();
            control.onStay.call();
        }
    }

    /**
     * Shows the exit dialog over its activity and closes it with the activity. Leaving finishes every
     * activity of the app; staying keeps the activity and lets the next show() open a new dialog.
     */
    static final class ExitDialogObserver implements LifecycleEventObserver {
        private final ComponentActivity activity;
        private BaseDialog dialog;

        ExitDialogObserver(ComponentActivity activity) {
            this.activity = activity;
            activity.getLifecycle().addObserver(this);
        }

        void show() {
            if (dialog == null) {
                dialog = new ExitDialogControl(activity, ExitObserverCallback.INSTANCE, new StayCallback(this)).show();
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY && dialog != null) {
                dialog.dismiss();
            }
        }

        static void handleExitCall() {
            ActivityUtils.finishAllActivities();
        }

        static void handleCall(ExitDialogObserver observer) {
            observer.dialog = null;
        }
    }
}
