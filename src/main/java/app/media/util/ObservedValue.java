package app.media.util;

/** A value of the screen that the side-slip ad watches; each change hints the ad. */
public class ObservedValue {
}
