package app.weather.client.core.feature.ui.media.widget;

import android.widget.ImageView;

import util.MediaFrame;

/** A still picture for the media background: it puts itself in an image view. */
public abstract class ImageMedia extends MediaFrame {

    public abstract String describe();

    public abstract void display(ImageView view);
}
