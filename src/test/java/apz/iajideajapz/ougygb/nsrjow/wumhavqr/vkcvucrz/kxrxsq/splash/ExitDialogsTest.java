/*
 * Tests ExitDialogs.ExitDialogObserver through Robolectric's ShadowDialog. Calling show while a
 * dialog is open reuses that dialog. The negative button closes it and keeps the activity, and the
 * positive button closes it and finishes the activity. Destroying the activity closes any dialog
 * that is still open.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import client.main.module.common.base.res.CustomStyleables;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogsTest {

    @Test
    public void stayingKeepsTheActivityAndLeavingFinishesIt() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ExitDialogs.ExitDialogObserver observer = new ExitDialogs.ExitDialogObserver(activity);

        observer.show();
        Dialog stay = ShadowDialog.getLatestDialog();
        // A second show while the first dialog is open creates nothing new, so the latest dialog
        // is still the same instance.
        observer.show();
        assertSame(stay, ShadowDialog.getLatestDialog());
        stay.findViewById(CustomStyleables.id.btn_negative).performClick();
        assertFalse(stay.isShowing());
        assertFalse(activity.isFinishing());

        // Once the first dialog is closed, show builds a fresh dialog, hence assertNotSame.
        observer.show();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertNotSame(stay, leave);
        leave.findViewById(CustomStyleables.id.btn_positive).performClick();
        assertFalse(leave.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDialogClosesWithItsActivity() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        new ExitDialogs.ExitDialogObserver(controller.get()).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Destroying through the controller runs the activity's lifecycle to its end, and that
        // closes the dialog here.
        controller.destroy();
        assertFalse(dialog.isShowing());
    }
}
