package app.calendar.client.core.module.platform.entry;

/** How the ad tip shows: when it first appears and what it leads to; or a host address (value). */
public class TipConfig {
    public enum First { TIP_ANIM_INTERVAL }

    public enum Result { NATIVE }

    private final First first;
    private final Result result;
    public final String value;

    public TipConfig(First first, Result result) {
        this.first = first;
        this.result = result;
        this.value = null;
    }

    public TipConfig(String value) {
        this.first = null;
        this.result = null;
        this.value = value;
    }
}
