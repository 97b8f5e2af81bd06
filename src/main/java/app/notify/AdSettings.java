package app.notify;

/** The app's ad timing settings. */
public class AdSettings {
    public static final SplashTimeout splashTimeout = new SplashTimeout();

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
