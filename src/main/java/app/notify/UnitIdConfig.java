package app.notify;

/** One ad unit id. */
public interface UnitIdConfig {
    String getUnitId();
}
