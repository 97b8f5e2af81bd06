package app.ui.base;

import android.app.Activity;

import common.Callback;

/** Checks a launch screen's task: when the app's task already runs beneath it, calls back. */
public class ActivityCheckTask {
    private final Activity activity;

    public ActivityCheckTask(Activity activity) {
        this.activity = activity;
    }

    public void start(Callback onAlreadyRunning) {
        if (!activity.isTaskRoot()) {
            onAlreadyRunning.call();
        }
    }
}
