package app.splash.task;

import android.app.Activity;

import app.base.task.BaseTask;
import app.notify.TaskQueue;

/** A step of the splash screen's start-up chain; it has no work of its own and hands on. */
public class PreloadTask extends BaseTask {

    public PreloadTask(TaskQueue queue, Activity activity, String name, Object param) {
    }

    @Override
    public void call() {
        complete();
    }
}
