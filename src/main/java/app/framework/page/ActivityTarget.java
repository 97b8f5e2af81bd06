package app.framework.page;

/** A screen that a platform entry can open. */
public interface ActivityTarget {
}
