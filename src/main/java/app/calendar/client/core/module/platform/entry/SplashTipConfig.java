package app.calendar.client.core.module.platform.entry;

/** How the splash tip shows: its start, its interval and what it leads to; or a token (value). */
public class SplashTipConfig {
    public enum First { RESULT_START }

    public enum Middle { INTERVAL }

    public enum Result { NONE }

    private final First first;
    private final Middle middle;
    private final Result result;
    public final String value;

    public SplashTipConfig(First first, Middle middle, Result result) {
        this.first = first;
        this.middle = middle;
        this.result = result;
        this.value = null;
    }

    public SplashTipConfig(String value) {
        this.first = null;
        this.middle = null;
        this.result = null;
        this.value = value;
    }
}
