package app.notify;

/** The time that API requests carry. */
public class TimeSync {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public long currentTime() {
            return System.currentTimeMillis();
        }
    }
}
