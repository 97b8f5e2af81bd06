/*
 * Drives MediaFrameLayout through setMediaSource with image, video, Lottie and unknown MediaSpecs.
 * It checks the children the layout adds, their visibility, the colour drawn at the frame's centre
 * and the MediaPlayers that Robolectric's ShadowMediaPlayer creates. One ActivityController per
 * test instance supplies the lifecycle that frame() hands to the layout, so the tests can pause,
 * resume and destroy the activity and watch playback follow. Video tests register media info for a
 * temporary file's path so the shadow player can prepare it. They then advance the main looper's
 * clock past the preparation delay.
 */
package app.media.ui.widget.render.player.view.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.weather.client.android.core.res.R;
import app.weather.client.core.feature.data.source.model.style.Skycon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaFrameLayoutTest {

    /**
     * The controller is already set up, so the lifecycle given to each frame is resumed by the
     * time media is set.
     */
    private final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();

    /**
     * The frame is made the content view so it is attached. It is then given the activity
     * lifecycle, which the pause, resume and destroy assertions below rely on.
     */
    private MediaFrameLayout frame() {
        MediaFrameLayout frame = new MediaFrameLayout(controller.get());
        controller.get().setContentView(frame);
        frame.setLifecycle(controller.get().getLifecycle());
        return frame;
    }

    /**
     * Draws the view at its current size and returns the middle pixel. The view must be laid out
     * first, because Bitmap.createBitmap rejects a zero width or height.
     */
    private static int centre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Gives the frame an exact 200 px square layout without waiting for the window to lay it out.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
    }

    @Test
    public void skyconStillThenLoopingVideoSwappedInOnceLoadedFollowingTheLifecycle() throws IOException {
        List<MediaPlayer> players = new ArrayList<>();
        // Every player the shadow creates is recorded, so the last one in the list is the one most
        // recently made for the frame.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        File video = File.createTempFile("sky", ".mp4");
        // The file is empty; only its path matters. MediaInfo gives that source a duration of 5000
        // ms and a preparation delay of 100 ms of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 100));
        MediaFrameLayout frame = frame();

        // An image spec carrying a Skycon shows an ImageView as child 0. Its colour is read at the
        // centre once the frame is laid out.
        frame.setMediaSource(new MediaSpec(MediaType.IMAGE, Skycon.RAIN, null));
        ImageView still = (ImageView) frame.getChildAt(0);
        assertEquals(View.VISIBLE, still.getVisibility());
        layOut(frame);
        assertEquals(0xFF37474F, centre(frame));

        // Switching to MP4 adds the video view as child 1 while preparation is pending, so both
        // the still and the hidden video view are children at this point.
        frame.setMediaSource(new MediaSpec(MediaType.MP4, null, video.getPath()));
        View videoView = frame.getChildAt(1);
        // the still stays until the video has been prepared
        assertEquals(View.VISIBLE, still.getVisibility());
        assertEquals(View.INVISIBLE, videoView.getVisibility());
        // Idling 200 ms covers the 100 ms preparation delay. After that the still is GONE, the
        // video view is VISIBLE, and the player has been started in looping mode.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, still.getVisibility());
        assertEquals(View.VISIBLE, videoView.getVisibility());
        // Inside the video view, the child with id apzuifajcd is a TextureView and the child with
        // id apzuifajde is hidden.
        assertTrue(videoView.findViewById(R.id.apzuifajcd) instanceof TextureView);
        assertEquals(View.GONE, videoView.findViewById(R.id.apzuifajde).getVisibility());
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        // Pausing the activity stops the player and resuming starts it again. Destroying the
        // activity leaves the frame with no children.
        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());
        controller.pause().stop().destroy();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void aVideoResumedWhileTheNextOnePreparesStartsOnceItIsPrepared() throws IOException {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        File first = File.createTempFile("sky", ".mp4");
        File next = File.createTempFile("rain", ".mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 100));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(next.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 100));
        MediaFrameLayout frame = frame();
        frame.setMediaSource(new MediaSpec(MediaType.MP4, null, first.getPath()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // This is the player that prepared and started the first video.
        MediaPlayer player = players.get(players.size() - 1);
        // a call in a state the player does not allow fails the test
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);

        // The second source is set and then the activity is paused and resumed before its 100 ms
        // preparation delay has passed. Idling 200 ms afterwards must leave the captured player
        // STARTED, with no call made in a state the player forbids.
        frame.setMediaSource(new MediaSpec(MediaType.MP4, null, next.getPath()));
        controller.pause();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void lottieFolderPlaysWithItsImagesAndUnknownMediaShowTheFrameBackground() throws IOException {
        File dir = Files.createTempDirectory("anim").toFile();
        new File(dir, "images").mkdir();
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "images/img_0.png"))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, "data.json").toPath(), ("{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,"
                + "\"assets\":[{\"id\":\"image_0\",\"w\":100,\"h\":100,\"u\":\"images/\",\"p\":\"img_0.png\",\"e\":0}],"
                + "\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":2,\"refId\":\"image_0\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},"
                + "\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[50,50,0]},\"a\":{\"a\":0,\"k\":[50,50,0]},"
                + "\"s\":{\"a\":0,\"k\":[100,100,100]}},\"ao\":0,\"ip\":0,\"op\":60,\"st\":0,\"bm\":0}]}")
                .getBytes(StandardCharsets.UTF_8));
        MediaFrameLayout frame = frame();

        // A JSON_ANIM spec whose path is the folder makes child 0 a LottieAnimationView that is
        // visible and animating. A centre pixel equal to the PNG's colour shows the animation
        // loaded its image from the folder.
        frame.setMediaSource(new MediaSpec(MediaType.JSON_ANIM, null, dir.getPath()));
        LottieAnimationView animation = (LottieAnimationView) frame.getChildAt(0);
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertTrue(animation.isAnimating());
        layOut(frame);
        assertEquals(0xFF2E7D32, centre(frame));

        // An UNKNOWN spec hides and stops the animation, so the centre pixel is whatever the frame
        // draws behind its children.
        frame.setMediaSource(new MediaSpec(MediaType.UNKNOWN, null, null));
        assertEquals(View.GONE, animation.getVisibility());
        assertFalse(animation.isAnimating());
        layOut(frame);
        assertEquals(0xFF283C5A, centre(frame));
    }
}
