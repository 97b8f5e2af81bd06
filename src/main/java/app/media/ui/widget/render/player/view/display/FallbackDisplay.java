package app.media.ui.widget.render.player.view.display;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import notify.Media;

/** For media of no kind that has a display: an empty view, so the frame's own background shows. */
public class FallbackDisplay extends MediaDisplay<Media> {

    public FallbackDisplay(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return new View(context);
    }

    @Override
    public void bindMedia(Media media) {
        startPlayback();
    }
}
