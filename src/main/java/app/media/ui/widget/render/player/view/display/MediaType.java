package app.media.ui.widget.render.player.view.display;

/** The kind of a media background. */
public enum MediaType {
    IMAGE, MP4, JSON_ANIM, UNKNOWN
}
