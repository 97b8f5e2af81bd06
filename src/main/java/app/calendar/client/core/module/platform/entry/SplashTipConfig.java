package app.calendar.client.core.module.platform.entry;

/** How the splash tip shows: its start, its interval and what it leads to. */
public class SplashTipConfig {
    public enum First { RESULT_START }

    public enum Middle { INTERVAL }

    public enum Result { NONE }

    private final First first;
    private final Middle middle;
    private final Result result;

    public SplashTipConfig(First first, Middle middle, Result result) {
        this.first = first;
        this.middle = middle;
        this.result = result;
    }
}
