package app.ui.base;

import androidx.activity.ComponentActivity;

/** Base of the app's screens that run a start-up task chain. */
public class HostActivity extends ComponentActivity {

    /** Sets the page up: runs its start-up tasks. */
    public void initialize() {
        runStartupTasks();
    }

    public void runStartupTasks() {
    }

    /** Goes on once a task bound to the page has done its part; a page that waits on one overrides it. */
    public void proceed() {
    }

    /** What the page's tasks are handed: the extras it was started with. */
    public Object getTaskParam() {
        return getIntent().getExtras();
    }
}
