/*
 * Checks that DialogController and DialogManager keep one dialog on screen and size its window
 * according to the show method used. ShadowDialog supplies the most recently created dialog. A
 * helper asserts that this dialog is showing and holds the given content before its window layout
 * params are read. Each new show call dismisses the previous dialog. Back-key handling is driven
 * by real down and up key events, sent only after the main looper has attached the dialog's
 * window.
 */
package app.client.feature.core.base.ui.view.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.ScreenUtils;

@RunWith(RobolectricTestRunner.class)
public class DialogControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Reference width for the expected window sizes; the padded and margin variants subtract from
     * it.
     */
    private final int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

    private static void pressBack(Dialog dialog) {
        // the window attaches the dialog's views (and their key tracking) on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        // Both events are needed: the dialog starts tracking the back key on press and acts only
        // on the tracked release.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private WindowManager.LayoutParams shown(View content) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Content under this dialog's decor view proves it was placed in the newest dialog, not an
        // older one.
        assertSame(dialog.getWindow().getDecorView(), content.getRootView());
        return dialog.getWindow().getAttributes();
    }

    @Test
    public void keepsOneDialogSizedAsEachShowMethodSays() {
        DialogController controller = new DialogController(activity);
        TextView full = new TextView(activity);
        controller.showFullScreen(full);
        Dialog first = ShadowDialog.getLatestDialog();
        shown(full);

        TextView bottom = new TextView(activity);
        controller.showBottomDialog(activity, bottom);
        // showBottomDialog dismisses the full-screen dialog before showing its own.
        assertFalse(first.isShowing());
        WindowManager.LayoutParams params = shown(bottom);
        assertEquals(Gravity.BOTTOM, params.gravity);
        // Bottom dialogs take the full screen width and sit at bottom gravity.
        assertEquals(screenWidth, params.width);

        TextView padded = new TextView(activity);
        controller.showDialogWithPadding(activity, padded);
        // The padded variant subtracts 72 dp in total, so at density 1.0 a 320 px screen gives 320
        // - 72 = 248 px.
        assertEquals(screenWidth - ScreenUtils.dpToPx(activity, 72), shown(padded).width);

        TextView margin = new TextView(activity);
        controller.showDialogWithFixedMargin(activity, margin);
        // The fixed-margin variant subtracts 100 raw pixels whatever the density.
        assertEquals(screenWidth - 100, shown(margin).width);

        TextView sized = new TextView(activity);
        // The explicit width and height are applied as given.
        controller.showSizedDialog(activity, sized, true, 300, 200);
        params = shown(sized);
        assertEquals(300, params.width);
        assertEquals(200, params.height);

        controller.close();
        assertFalse(controller.isShowing());
    }

    @Test
    public void backKeyIsBlockedOrReportedByTheDefaultDialog() {
        DialogController controller = new DialogController(activity);
        controller.showBlockingBackKey(new TextView(activity));
        pressBack(ShadowDialog.getLatestDialog());
        // The blocking variant swallows back, so the dialog stays up.
        assertTrue(controller.isShowing());

        int[] backPresses = new int[1];
        // One-element array so the lambda can count back presses.
        controller.setListener(() -> backPresses[0]++);
        controller.close();
        // open after close shows a default dialog that reports back to the listener once and then
        // closes itself.
        controller.open();
        Dialog inflated = ShadowDialog.getLatestDialog();
        assertTrue(inflated.isShowing());
        pressBack(inflated);
        assertEquals(1, backPresses[0]);
        assertFalse(controller.isShowing());
    }

    @Test
    public void managerReplacesItsDialogToo() {
        DialogManager manager = new DialogManager(activity);
        manager.showBlockingBackKey(new TextView(activity));
        Dialog first = ShadowDialog.getLatestDialog();
        TextView margin = new TextView(activity);
        manager.showDialogWithFixedMargin(activity, margin);
        assertFalse(first.isShowing());
        // The manager also builds a new dialog rather than reusing the first one.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertEquals(screenWidth - 100, shown(margin).width);
    }
}
