/*
 * Runs AdManager as a BaseTask on a fresh TaskQueue for the insert slot and checks its showing
 * state and its completion. runInsert executes the task and idles the main looper so that the load
 * and the show finish. The shown ad is the last child of the activity's content view, and clicking
 * it stands for the dismiss that completes the step. The second test uses an activity that is
 * started but not resumed, so the show fails, then resumes it and expects a reload within one
 * second.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.base.task.BaseTask;
import app.notify.TaskQueue;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Set by onComplete; it is a field so that the lambda inside runInsert can write it.
     */
    private final boolean[] done = new boolean[1];

    private AdManager runInsert(ComponentActivity activity) {
        AdManager manager = new AdManager(new TaskQueue(), activity, "insert", null);
        BaseTask.of(manager).onComplete(() -> done[0] = true).execute();
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void aLoadedInsertIsShownCountedAndItsDismissEndsTheStep() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AdManager manager = runInsert(activity);
        assertTrue(manager.getState().showing);
        // The show record counts 1 after a single successful show, and the step is still open
        // while the ad shows.
        assertEquals(1, AdManager.getShowRecord(manager).getCount());
        assertFalse(done[0]);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Clicking the newest child of android.R.id.content dismisses the ad, which clears showing
        // and completes the task.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertFalse(manager.getState().showing);
        assertTrue(done[0]);
    }

    @Test
    public void aFailedShowLoadsTheInsertAgain() {
        ActivityController<ComponentActivity> controller =
                Robolectric.buildActivity(ComponentActivity.class).create().start();
        AdManager manager = runInsert(controller.get()); // not in the foreground: the show fails
        assertFalse(manager.getState().showing);

        controller.resume();
        // One second of looper time lets the scheduled reload run and show now that the activity
        // is resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(manager.getState().showing);
    }
}
