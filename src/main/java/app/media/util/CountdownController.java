/*
 * Runs a countdown from count to 0 on a java.util.Timer thread, one step per interval. Each step
 * posts the remaining value to the TickListener on the main thread. At 0 the timer is cancelled
 * and a TickRunnable is posted to the same handler. That runnable clears running and calls the
 * Action. CountdownTask reaches the controller's private state only through the static accessors
 * below.
 */
package app.media.util;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

import app.notify.Action;

/**
 * simple count down
 *
 *
 */
class CountdownController {
    private final int count;
    private final long interval;
    private final TickListener tickListener;
    private final Action callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created anew by each start(); onFinish cancels the current one.
     */
    private Timer timer;
    /**
     * Set in start() and cleared only by fire() on the main thread, after the last tick has been
     * delivered.
     */
    private boolean running;

    /** Counts from count down to 0, one step each interval ms; ticks and the end reach the main thread. */
    CountdownController(int count, long interval, TickListener tickListener, Action callback) {
        this.count = count;
        this.interval = interval;
        this.tickListener = tickListener;
        this.callback = callback;
    }

    void start() {
        // Ignores repeated starts, so a second Timer never runs alongside the first.
        if (running) {
            return;
        }
        running = true;
        timer = new Timer();
        // A delay of 0 makes the first tick show count itself. For example, count 3 with interval
        // 1000 gives ticks 3, 2, 1 and 0 at 0, 1, 2 and 3 seconds.
        timer.schedule(new CountdownTask(this), 0, interval);
    }

    boolean isRunning() {
        return running;
    }

    private static int readCount(CountdownController controller) {
        return controller.count;
    }

    private static void setRunning(CountdownController controller, boolean running) {
        controller.running = running;
    }

    private static Action getCallback(CountdownController controller) {
        return controller.callback;
    }

    private static void tick(CountdownController controller, int remaining) {
        if (controller.tickListener != null) {
            // run() executes on the timer thread, so the listener call is posted to run on the
            // main thread.
            controller.handler.post(() -> controller.tickListener.onTick(remaining));
        }
    }

    private static void onFinish(CountdownController controller) {
        // cancel() stops later runs, but the current run() still finishes, so --remaining still
        // executes.
        controller.timer.cancel();
    }

    private static Handler getHandler(CountdownController controller) {
        return controller.handler;
    }

    interface TickListener {
        void onTick(int remaining);
    }

    static class CountdownTask extends java.util.TimerTask {
        public final CountdownController controller;
        public int remaining;

        public CountdownTask(CountdownController controller) {
            this.controller = controller;
            this.remaining = readCount(controller);
        }

        private void fire() {
            setRunning(controller, false);
            if (getCallback(controller) != null) {
                getCallback(controller).call();
            }
        }

        @Override
        public void run() {
            tick(controller, remaining);
            if (remaining == 0) {
                onFinish(controller);
                // Posted after tick(0) on the same handler, so the listener sees 0 before the
                // callback runs.
                getHandler(controller).post(new TickRunnable(this));
            }
            --remaining;
        }

        public static void fireOf(CountdownTask task) {
            task.fire();
        }
    }

}
