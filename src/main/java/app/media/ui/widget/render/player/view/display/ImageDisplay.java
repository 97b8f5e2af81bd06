/*
 * Shows an image media in an ImageView that fills and crops to the frame, then reports the load as
 * complete.
 */
package app.media.ui.widget.render.player.view.display;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.weather.client.core.feature.ui.media.widget.ImageMedia;

/** Shows a still picture over the whole frame. */
public class ImageDisplay extends MediaDisplay<ImageMedia> {

    /**
     * Has no initializer because createView assigns it from the superclass constructor; an
     * initializer would reset it to null afterwards.
     */
    private ImageView imageView;

    public ImageDisplay(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void bindMedia(ImageMedia media) {
        media.display(imageView);
        startPlayback();
    }
}
