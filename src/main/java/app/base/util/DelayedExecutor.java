package app.base.util;

import android.os.Handler;
import android.os.Looper;

import app.notify.BackgroundExecutor;

/** Runs work off the main thread ({@link #execute}) or on it, now or later ({@link #post}). */
public class DelayedExecutor {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        BackgroundExecutor.getInstance().execute(task);
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void post(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
