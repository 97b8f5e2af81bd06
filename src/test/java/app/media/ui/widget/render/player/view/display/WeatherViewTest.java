/*
 * Checks WeatherView's drawing by rendering it into bitmaps and sampling the bottom row. Each
 * style code must give its sky colour there and change over later frames. A new style must fade in
 * over the old one, and blur mode must show a still without sharp edges. attachedView attaches a
 * fresh view and lets it lay out, and draw renders the current frame. bottomColour picks the
 * colour that most bottom samples agree on, and distance and close compare colours with a
 * per-channel tolerance of 12, so gradient steps and antialiasing do not fail a test.
 */
package app.media.ui.widget.render.player.view.display;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherViewTest {

    // each style code and the colour at the bottom of its sky's gradient
    private static final int[][] SKIES = {
            {WeatherView.WeatherStyles.TYPE_SUNNY, 0xFF51A3E6},
            {WeatherView.WeatherStyles.TYPE_CLOUDY, 0xFF51A3E6},
            {WeatherView.WeatherStyles.TYPE_OVERCAST, 0xFF305076},
            {WeatherView.WeatherStyles.TYPE_SUN_SPARKLE, 0xFF41A8FB},
            {WeatherView.WeatherStyles.TYPE_SUN_HALO, 0xFF305076},
            {WeatherView.WeatherStyles.TYPE_MIST, 0xFF96A8C0},
            {WeatherView.WeatherStyles.TYPE_LIGHT_MIST, 0xFF687A86},
            {WeatherView.WeatherStyles.TYPE_RAIN, 0xFF8A8A8A},
            {WeatherView.WeatherStyles.TYPE_SNOW, 0xFFCFE5F0},
            {WeatherView.WeatherStyles.TYPE_STORM, 0xFFCCA25A},
            {WeatherView.WeatherStyles.TYPE_SLEET, 0xFF99968D},
    };

    /**
     * A new activity per view means each style starts with no earlier style to fade from. Idling
     * runs the pending layout, so the width and height are non-zero before drawing.
     */
    private WeatherView attachedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeatherView view = new WeatherView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static Bitmap draw(WeatherView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The sky's colour at the bottom: the colour most of five points there have (a drop or flake may cross one). */
    private static int bottomColour(Bitmap bitmap) {
        // Samples five points at x = width·i/6 on the last row. For each sample it counts how many
        // of the five are close to it and keeps the first colour with the highest count. For
        // example, if one sample lands on a drop and four on the sky, the sky colour scores 4 and
        // wins. Because the comparison is strict, ties keep the earlier sample.
        int best = 0, bestCount = 0;
        for (int i = 1; i <= 5; i++) {
            int colour = bitmap.getPixel(bitmap.getWidth() * i / 6, bitmap.getHeight() - 1);
            int count = 0;
            for (int j = 1; j <= 5; j++) {
                count += close(colour, bitmap.getPixel(bitmap.getWidth() * j / 6, bitmap.getHeight() - 1)) ? 1 : 0;
            }
            if (count > bestCount) {
                best = colour;
                bestCount = count;
            }
        }
        return best;
    }

    /**
     * Takes the largest single-channel difference and ignores alpha, so 0xFF8A8A8A and 0xFF909090
     * are 6 apart.
     */
    private static int distance(int a, int b) {
        return Math.max(Math.abs(Color.red(a) - Color.red(b)),
                Math.max(Math.abs(Color.green(a) - Color.green(b)), Math.abs(Color.blue(a) - Color.blue(b))));
    }

    private static boolean close(int a, int b) {
        return distance(a, b) <= 12;
    }

    private static void assertColour(int expected, int actual) {
        assertTrue(String.format("expected %08X, got %08X", expected, actual), close(expected, actual));
    }

    /**
     * Returns the largest difference between horizontally adjacent pixels anywhere in the bitmap;
     * vertical neighbours are not compared.
     */
    private static int sharpestStep(Bitmap bitmap) {
        int sharpest = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 1; x < bitmap.getWidth(); x++) {
                sharpest = Math.max(sharpest, distance(bitmap.getPixel(x - 1, y), bitmap.getPixel(x, y)));
            }
        }
        return sharpest;
    }

    @Test
    public void eachStyleCodeDrawsItsSkyAndTheSkyMoves() {
        // The first frame must show the style's bottom colour. Twenty 16 ms looper steps, with a
        // draw after each, then must leave the last drawing different from the first.
        for (int[] sky : SKIES) {
            WeatherView view = attachedView();
            view.setWeatherStyle(sky[0]);
            Bitmap first = draw(view);
            assertColour(sky[1], bottomColour(first));
            // clouds drift a little each frame, drops and flakes fall with time
            Bitmap later = first;
            for (int frame = 0; frame < 20; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                later = draw(view);
            }
            assertTrue(view.isAnimationEnabled());
            assertTrue("style " + Integer.toHexString(sky[0]) + " moves", !first.sameAs(later));
        }
    }

    @Test
    public void aNewStyleFadesInOverTheOldOne() {
        WeatherView view = attachedView();
        // Snow is set straight after rain, so the first drawing's bottom colour is still nearer
        // rain's than snow's. After 500 ms it matches snow's within the tolerance.
        view.setWeatherStyle(WeatherView.WeatherStyles.TYPE_RAIN);
        view.setWeatherStyle(WeatherView.WeatherStyles.TYPE_SNOW);
        int start = bottomColour(draw(view));
        assertTrue(distance(start, 0xFF8A8A8A) < distance(start, 0xFFCFE5F0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertColour(0xFFCFE5F0, bottomColour(draw(view)));
    }

    @Test
    public void blurModeDrawsABlurredStillOfTheStyleSetLastAndLeavingItAnimatesThatStyle() {
        WeatherView view = attachedView();
        // Blur is switched on before the style is set, and the still drawn after idling has rain's
        // bottom colour. The still must stay identical after 300 ms, and no two neighbouring
        // pixels may differ by more than 12. Switching blur off must keep the same bottom colour
        // but bring back at least one sharper step.
        view.setBlurEnable(true);
        view.setWeatherStyle(WeatherView.WeatherStyles.TYPE_RAIN);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap still = draw(view);
        assertColour(0xFF8A8A8A, bottomColour(still));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(still.sameAs(draw(view)));
        // no sharp edge is left; the sharp sky has its clouds' and drops' edges
        assertTrue(sharpestStep(still) <= 12);
        view.setBlurEnable(false);
        Bitmap sharp = draw(view);
        assertColour(0xFF8A8A8A, bottomColour(sharp));
        assertTrue(sharpestStep(sharp) > 12);
    }
}
