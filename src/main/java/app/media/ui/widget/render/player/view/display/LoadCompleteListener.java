/*
 * Bridges MediaLoader completion back to the owning view: each loaded MediaFrame is passed to
 * MediaFrameLayout.attachRenderer for the frame held here.
 */
package app.media.ui.widget.render.player.view.display;

import util.MediaFrame;

public final class LoadCompleteListener implements MediaLoader.Listener {
    public final MediaFrameLayout frame;

    public LoadCompleteListener(MediaFrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public final void onLoadComplete(MediaFrame mediaFrame) {
        MediaFrameLayout.attachRenderer(frame, mediaFrame);
    }

}
