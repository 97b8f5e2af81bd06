package app.norrolio.view;

/** A visibility check that tells whether its subject counts as visible in its current state. */
abstract class ViewVisibilityBase {
    public abstract boolean isVisibleForState();
}
