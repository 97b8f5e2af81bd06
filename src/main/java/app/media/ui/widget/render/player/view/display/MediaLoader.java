package app.media.ui.widget.render.player.view.display;

import app.weather.client.core.feature.ui.media.widget.FileMp4Media;
import app.weather.client.core.feature.ui.media.widget.JsonAnimMedia;
import app.weather.client.core.feature.ui.media.widget.SkyconMedia;

import util.MediaFrame;

/**
 * Turns a media spec into the media of its kind: a video or a Lottie folder at its address, the
 * still of its sky condition, or a plain frame. A spec of the source already loaded is skipped.
 */
public class MediaLoader {

    private Listener listener;
    private MediaSpec loaded;

    public void setOnLoadCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public void loadSource(MediaSpec spec) {
        if (spec.isSameSource(loaded)) {
            return;
        }
        loaded = spec;
        listener.onLoadComplete(mediaOf(spec));
    }

    public void release() {
        loaded = null;
    }

    private static MediaFrame mediaOf(MediaSpec spec) {
        switch (spec.getType()) {
            case MP4:
                return new FileMp4Media(spec.getResolvedUrl());
            case JSON_ANIM:
                return new JsonAnimMedia(spec.getResolvedUrl());
            case IMAGE:
                return new SkyconMedia(spec.getSkycon());
            default:
                return new MediaFrame();
        }
    }

    public interface Listener {
        void onLoadComplete(MediaFrame mediaFrame);
    }
}
