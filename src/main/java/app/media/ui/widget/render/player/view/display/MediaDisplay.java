package app.media.ui.widget.render.player.view.display;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import notify.Media;

/**
 * One kind of display of the media background: its view in the host, hidden until it plays, the
 * media bound to it, and what it does on play, pause, stop and release.
 */
public abstract class MediaDisplay<T extends Media> {

    private final ViewGroup parent;
    private final View view;
    private T media;
    private OnMediaLoadCompleteListener loadCompleteListener;

    public MediaDisplay(Context context, ViewGroup parent) {
        this.parent = parent;
        this.view = createView(context, parent);
        onViewCreated(view);
    }

    public abstract View createView(Context context, ViewGroup parent);

    public abstract void bindMedia(T media);

    public void onViewCreated(View view) {
    }

    public View findView(int id) {
        return view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public void setMedia(Media media) {
        this.media = (T) media;
    }

    public void setOnMediaLoadCompleteListener(OnMediaLoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    public void load() {
        if (view.getParent() == null) {
            view.setVisibility(View.INVISIBLE);
            parent.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        bindMedia(media);
    }

    /** The media has loaded and can play: the listener swaps this display in. */
    public void startPlayback() {
        if (loadCompleteListener != null) {
            loadCompleteListener.onComplete();
        }
    }

    public void play() {
        view.setVisibility(View.VISIBLE);
        onVisible();
    }

    public void pause() {
    }

    public void stop() {
        view.setVisibility(View.GONE);
        onRecycle();
    }

    public void release() {
        parent.removeView(view);
        onDetached();
    }

    public void onVisible() {
    }

    public void onRecycle() {
    }

    public void onDetached() {
    }

    public interface OnMediaLoadCompleteListener {
        void onComplete();
    }
}
