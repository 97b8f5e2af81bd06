package app.notify;

import java.util.concurrent.atomic.AtomicInteger;

/** The app's ad timing settings and ad counts. */
public class AdSettings {
    public static final SplashTimeout splashTimeout = new SplashTimeout();
    /** How many full-screen ads were loaded since the app started. */
    public static final AtomicInteger fullScreenLoadCount = new AtomicInteger();

    /** How long the splash ad may take to load, and how long it may stay on screen, in ms. */
    public static class SplashTimeout {
        public long loadTimeout() {
            return 3000;
        }

        public long showTimeout() {
            return 6000;
        }
    }
}
