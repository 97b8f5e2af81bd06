package pager.cache;

/** The side-slip ad's config: whether it runs, and how long after the start its view shows. */
public class ConfigState {
    public final boolean enabled;
    public final long showDelay;

    public ConfigState(boolean enabled, long showDelay) {
        this.enabled = enabled;
        this.showDelay = showDelay;
    }
}
