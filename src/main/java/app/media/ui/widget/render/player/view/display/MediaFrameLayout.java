/*
 * A FrameLayout that loads media through its own MediaLoader and shows it through a
 * MediaDisplayController. setMediaSource starts a load; on completion LoadCompleteListener calls
 * attachRenderer, which hands the MediaFrame to the controller's loadMedia. setLifecycle registers
 * the view as an observer, so each lifecycle event reaches the controller, and ON_DESTROY also
 * releases the loader.
 */
package app.media.ui.widget.render.player.view.display;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.weather.client.android.core.res.R;

import util.MediaFrame;

public class MediaFrameLayout extends FrameLayout
    implements LifecycleEventObserver {

    private final MediaDisplayController playbackController;
    private final MediaLoader mediaLoader;
    private Lifecycle lifecycle;

    public MediaFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MediaFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playbackController = new MediaDisplayController(this);
        mediaLoader = new MediaLoader();
        setBackgroundResource(R.drawable.apzudbdadtx);
        // The listener is wired in the constructor so any load started later routes its result
        // back into this view.
        mediaLoader.setOnLoadCompleteListener(new LoadCompleteListener(this));
    }

    private void bindRenderer(MediaFrame mediaFrame) {
        playbackController.loadMedia(mediaFrame);
    }

    public static void attachRenderer(MediaFrameLayout frame, MediaFrame mediaFrame) {
        frame.bindRenderer(mediaFrame);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        playbackController.onLifecycleEvent(event);
        // The controller sees the destroy event first; only then is the loader released.
        if (event == Lifecycle.Event.ON_DESTROY) {
            mediaLoader.release();
        }
    }

    /**
     * 设置 lifecycle 对象，并监听其生命周期事件
     */
    public void setLifecycle(Lifecycle lifecycle) {
        // Detaching from the previous lifecycle first keeps the view from receiving events from
        // two owners at once.
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(this);
        }
        this.lifecycle = lifecycle;
        // The argument must be non-null, because it is dereferenced here without a check.
        this.lifecycle.addObserver(this);
    }


    public void setMediaSource(MediaSpec params) {
        // A null spec is ignored, leaving whatever is currently loaded in place.
        if (params == null) {
            return;
        }
        mediaLoader.loadSource(params);
    }
}
