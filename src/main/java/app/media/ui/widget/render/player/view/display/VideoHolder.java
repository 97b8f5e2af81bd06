/*
 * Displays an Mp4Media in a TextureView using a lazily created MediaPlayer that loops the video,
 * scaled to fit with cropping. bindMedia resets the player and prepares the source asynchronously;
 * onPrepared then sets the prepared flag and starts playback. The TextureView's Surface and the
 * player can appear in either order, so whichever arrives second connects them. play and onVisible
 * start only a prepared player, and pause touches it only if it exists. Recycling or detaching
 * stops and releases it, and the next bind or view creation builds a new one.
 */
package app.media.ui.widget.render.player.view.display;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.weather.client.android.core.res.R;
import app.weather.client.core.feature.ui.media.widget.Mp4Media;

import util.ErrorReporter;

public class VideoHolder extends MediaDisplay<Mp4Media> {

    private MediaPlayer mediaPlayer;

    private TextureView textureView;
    private ImageView posterView;

    private Surface surface;
    /**
     * Set by onPrepared and cleared on each bind; starting an unprepared MediaPlayer is an invalid
     * state, so play checks this flag.
     */
    private boolean prepared;

    private void initPlayer() {
        // Reuses the existing player, so the calls from both onViewCreated and bindMedia create
        // only one instance.
        if (mediaPlayer != null) {
            return;
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this::onPrepared);

        // If the texture became available before the player existed, the stored surface is
        // attached now.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        startPlayback();
    }

    public  VideoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.apzuliaczi, parent, false);
    }

    @Override
    public void play() {
        super.play();
        if (mediaPlayer == null || !prepared) {
            return;
        }

        mediaPlayer.start();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        posterView.setVisibility(View.GONE);
        // When the view becomes visible, the poster is hidden and a prepared player that isn't
        // already running is restarted.
        if (prepared && ! mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mediaPlayer == null) {
            return;
        }

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        releasePlayer();
    }

    @Override
    public void onDetached() {
        super.onDetached();
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Only a playing player is stopped before release; nulling the field afterwards lets
            // initPlayer build a fresh one.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        textureView = (TextureView) findView(R.id.apzuifajcd);
        posterView = (ImageView) findView(R.id.apzuifajde);

        textureView.setKeepScreenOn(true);

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                surface = new Surface(surfaceTexture);
                // An existing player is connected immediately; otherwise initPlayer picks up the
                // stored surface later.
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                // Returning false tells TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {

            }
        });

        // Creating the player as soon as the view exists means a bind before the surface is ready
        // still finds a player.
        initPlayer();
    }

    @Override
    public void bindMedia(Mp4Media media) {
        initPlayer();
        // Pausing, then reset, returns the player to idle so a new source can be set; prepared
        // stays false until the next onPrepared.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        mediaPlayer.reset();
        prepared = false;

        try {
            // The media sets up the player's source, and prepareAsync reports back through
            // onPrepared. A failure is logged and reported, leaving the player unprepared, so play
            // does nothing.
            media.prepareSource(mediaPlayer);
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
        }
    }

}
