package util;

import notify.Media;

/** A loaded media item; a plain one, of no kind that has a display, shows in the fallback display. */
public class MediaFrame extends Media {
}
