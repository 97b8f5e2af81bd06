package notify;

/** A media item that the media background shows. */
public abstract class Media {
}
