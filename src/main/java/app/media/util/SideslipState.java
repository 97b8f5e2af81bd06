package app.media.util;

/** Whether the side-slip ad's view is slid in or out. */
public enum SideslipState {
    SHOWN, HIDDEN
}
