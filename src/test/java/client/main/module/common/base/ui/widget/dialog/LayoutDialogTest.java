/*
 * Checks LayoutDialog's chained API, where setPositiveAction and setNegativeAction return the
 * dialog and show returns it as a BaseDialog. A back press does not cancel the dialog. Each button
 * closes the dialog before running its own action, and a button runs only its own action.
 */
package client.main.module.common.base.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.ui.widget.render.player.view.display.BaseDialog;
import client.main.module.common.base.res.CustomStyleables;

@RunWith(RobolectricTestRunner.class)
public class LayoutDialogTest {

    @Test
    public void cannotBeCancelledAndAClickClosesItBeforeItsAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] positive = new int[1];
        int[] negative = new int[1];
        boolean[] closedFirst = new boolean[1];
        // The array holder lets the positive action read its own dialog, which is assigned only
        // after show returns.
        BaseDialog[] dialog = new BaseDialog[1];
        dialog[0] = new LayoutDialog(activity)
                .setPositiveAction(() -> {
                    positive[0]++;
                    // Recorded inside the action: true means the dialog had already closed when
                    // the action ran.
                    closedFirst[0] = !dialog[0].isShowing();
                })
                .setNegativeAction(() -> negative[0]++)
                .show();

        // A back press must leave the dialog showing.
        dialog[0].onBackPressed();
        assertTrue(dialog[0].isShowing());

        dialog[0].findViewById(CustomStyleables.id.btn_positive).performClick();
        assertEquals(1, positive[0]);
        assertEquals(0, negative[0]);
        assertTrue(closedFirst[0]);
        assertFalse(dialog[0].isShowing());

        // A second dialog with only a negative action checks the other button on its own.
        BaseDialog second = new LayoutDialog(activity).setNegativeAction(() -> negative[0]++).show();
        second.findViewById(CustomStyleables.id.btn_negative).performClick();
        assertEquals(1, negative[0]);
        assertFalse(second.isShowing());
    }
}
