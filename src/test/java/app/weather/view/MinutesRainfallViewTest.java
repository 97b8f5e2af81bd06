/*
 * Builds MinutesRainfallView with two rainfall samples, measures it 260 pixels wide with an
 * unspecified height, and draws its parts into bitmaps using native graphics. It checks that each
 * bar is coloured by the band its intensity falls in, and that the legend shows every band colour
 * in order. It also checks that the playback control's label and the chart's motion change
 * together on each click.
 */
package app.weather.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.weather.main.feature.home.resources.CustomStyleables;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinutesRainfallViewTest {

    /**
     * The legend's expected colours from left to right, one for each 20-pixel slot.
     */
    private static final int[] BANDS = {0xFFFFFFFF, 0xFF6EE99C, 0xFF18E264, 0xFF1FCE61, 0xFF00DCFD, 0xFF00A1FD,
            0xFF006FFF, 0xFFFF0000, 0xFFED0000, 0xFFD50000, 0xFFB636B3, 0xFF95149E, 0xFF562C9C};

    /**
     * Renders the view at its laid-out size, so it must be called only after layout.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Advances the main looper's clock by 500 ms so that any running animation moves on, then
     * draws again; an unchanged bitmap means the chart is standing still.
     */
    private static Bitmap later(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return draw(view);
    }

    @Test
    public void samplesInTheirBandsColoursALegendOfTheBandsAndAControlThatStartsAndStopsTheChart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MinutesRainfallView panel = new MinutesRainfallView(activity);
        panel.setData(Arrays.asList(new RainfallChartView.RainfallSample(0.5F), new RainfallChartView.RainfallSample(0.9F)));
        panel.measure(View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        panel.layout(0, 0, 260, panel.getMeasuredHeight());

        RainfallChartView chart = panel.findViewById(CustomStyleables.id.apzuifaiww);
        // Near the bottom edge, x 65 is read as the 0.5 sample's bar and x 195 as the 0.9 sample's
        // bar, and each must carry the colour of its own band.
        Bitmap bars = draw(chart);
        assertEquals(0xFFB636B3, bars.getPixel(65, chart.getHeight() - 2));
        assertEquals(0xFF562C9C, bars.getPixel(195, chart.getHeight() - 2));
        // a bar is as high as its intensity
        assertEquals(0, bars.getPixel(65, chart.getHeight() / 4));
        assertEquals(0xFF562C9C, bars.getPixel(195, chart.getHeight() / 4));

        Bitmap legend = draw(panel.findViewById(CustomStyleables.id.apzuifajil));
        for (int i = 0; i < BANDS.length; i++) {
            // Slot i spans x 20i to 20i + 20, so its centre is 20i + 10: slot 0 is read at x 10
            // and slot 12 at x 250.
            assertEquals(BANDS[i], legend.getPixel(i * 20 + 10, legend.getHeight() / 2));
        }

        PlaybackControlView control = panel.findViewById(CustomStyleables.id.apzuifajaa);
        // The chart starts out playing, so the label reads Pause and frames taken 500 ms apart
        // differ; each click flips both the label and the motion.
        assertEquals("Pause", control.getText().toString());
        assertFalse(draw(chart).sameAs(later(chart)));
        control.performClick();
        assertEquals("Play", control.getText().toString());
        assertTrue(draw(chart).sameAs(later(chart)));
        control.performClick();
        assertFalse(draw(chart).sameAs(later(chart)));
    }
}
