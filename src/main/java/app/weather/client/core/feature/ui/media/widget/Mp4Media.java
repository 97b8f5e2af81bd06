package app.weather.client.core.feature.ui.media.widget;

import android.media.MediaPlayer;

import util.MediaFrame;

import java.io.IOException;

/** A video for the media background: it gives the player its source. */
public abstract class Mp4Media extends MediaFrame {

    public abstract String describeSource();

    public abstract void prepareSource(MediaPlayer mediaPlayer) throws IOException;
}
