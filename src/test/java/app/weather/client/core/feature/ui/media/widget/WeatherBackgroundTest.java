/*
 * Draws WeatherBackground with the snow style into a 120x80 bitmap and checks that the pixels near
 * two opposite corners both hold the same colour, so the style's picture covers the whole laid-out
 * area.
 */
package app.weather.client.core.feature.ui.media.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.weather.client.core.feature.data.source.model.style.WeatherStyle;

/**
 * Native graphics mode makes Robolectric actually rasterise what is drawn, so pixels can be read
 * back from the bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherBackgroundTest {

    @Test
    public void theStylesPictureFillsTheBackground() {
        WeatherBackground background = new WeatherBackground(RuntimeEnvironment.getApplication());
        background.setWeatherStyle(WeatherStyle.SNOW);
        // Measuring and laying out at exactly 120x80 gives the view its size before it draws;
        // without layout its width and height would be zero.
        background.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        background.layout(0, 0, 120, 80);
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        background.draw(new Canvas(bitmap));
        assertEquals(0xFFE1F5FE, bitmap.getPixel(5, 5));
        assertEquals(0xFFE1F5FE, bitmap.getPixel(115, 75));
    }
}
