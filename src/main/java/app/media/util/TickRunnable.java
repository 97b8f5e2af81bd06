/*
 * Runs on the main thread once a countdown reaches 0. It calls the task's fire(), which clears
 * running and invokes the finish callback.
 */
package app.media.util;

public final class TickRunnable implements Runnable {

    public final CountdownController.CountdownTask task;

    public TickRunnable(CountdownController.CountdownTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        CountdownController.CountdownTask.fireOf(task);
    }
}
