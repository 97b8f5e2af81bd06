/*
 * Plays a Lottie animation media in a view cropped to the frame and looping forever, pausing,
 * resuming and cancelling it along with the display's play, pause and stop.
 */
package app.media.ui.widget.render.player.view.display;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import app.weather.client.core.feature.ui.media.widget.JsonAnimMedia;

import util.ErrorReporter;

import java.io.IOException;

/** Plays a Lottie animation over the whole frame, looping. */
public class JsonAnimDisplay extends MediaDisplay<JsonAnimMedia> {

    /**
     * No initializer, since createView sets it during the superclass constructor.
     */
    private LottieAnimationView animationView;

    public JsonAnimDisplay(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        animationView = new LottieAnimationView(context);
        animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        return animationView;
    }

    @Override
    public void bindMedia(JsonAnimMedia media) {
        // On IOException the error is reported and startPlayback is skipped, so no load completion
        // is signalled.
        try {
            media.display(animationView);
            startPlayback();
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public void play() {
        super.play();
        // Resumes from the paused frame rather than restarting.
        animationView.resumeAnimation();
    }

    @Override
    public void pause() {
        super.pause();
        animationView.pauseAnimation();
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Runs from stop() through onRecycle, so a stopped display leaves no animation running.
        animationView.cancelAnimation();
    }
}
