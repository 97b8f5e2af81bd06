package app.calendar.client.core.module.platform.entry;

/** How the ad tip shows: when it first appears and what it leads to. */
public class TipConfig {
    public enum First { TIP_ANIM_INTERVAL }

    public enum Result { NATIVE }

    private final First first;
    private final Result result;

    public TipConfig(First first, Result result) {
        this.first = first;
        this.result = result;
    }
}
