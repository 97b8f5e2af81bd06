/*
 * Hooks crashes for the whole process: the main thread is kept dispatching messages after a
 * throwable, and other threads get a default uncaught handler. Both paths report to the single
 * stored CrashCallback. The instance is created lazily and is shared.
 */
package app.media.util;

import android.os.Handler;
import android.os.Looper;

public class CrashCatcher {

    private static CrashCatcher instance;

    private static CrashCatcher getInstance() {
        if (instance == null) {
            synchronized (CrashCatcher.class) {
                if (instance == null) {
                    instance = new CrashCatcher();
                }
            }
        }
        return instance;
    }

    public static void install(CrashCallback crashHandler) {
        getInstance().setup(crashHandler);
    }

    private CrashCallback crashCallback;

    private CrashCatcher() {
    }

    private void setup(CrashCallback crashHandler) {
        // A later install replaces the callback that both hooks read.
        crashCallback = crashHandler;

        // This runnable runs inside the main loop, and its nested Looper.loop() takes over
        // dispatching. When a message throws, the catch reports it and the while loop re-enters
        // loop(), so the main thread never stops.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable t) {
                        if (crashCallback != null) {
                            crashCallback.onCrash(Looper.getMainLooper().getThread(), t);
                        }
                    }
                }
            }
        });

        // Replaces any earlier default handler without chaining to it; the throwing thread still
        // ends after the callback returns.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                if (crashCallback != null) {
                    crashCallback.onCrash(thread, throwable);
                }
            }
        });
    }

    public interface CrashCallback {
        void onCrash(Thread thread, Throwable e);
    }

}
