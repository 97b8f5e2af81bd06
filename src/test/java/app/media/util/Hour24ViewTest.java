/*
 * Builds an Hour24View with isShowNow set to true and feeds it 24 hourly forecasts starting at a
 * fixed time. It checks the labels derived from that data, the size and drawn pixels of the
 * HourChartView, and that scrolling the hour strip moves the now label with it. The temperatures
 * 20 + i % 11 for i from 0 to 23 run from 20 to 30. That gives the "30°" high and "20°" low, with
 * the hottest point in column 10 and the coolest in column 0.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.notify.DensityUtils;
import app.weather.core.main.module.res.R;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Hour24ViewTest {

    /**
     * One hour in milliseconds, the spacing between forecast predict times.
     */
    private static final long HOUR = 3600000L;

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void hourlyChartTemperatureRangeSunTimesDescriptionAndNowMarkerScrollingTogether() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Hour24View card = new Hour24View(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isShowNow, "true").build());
        activity.setContentView(card);
        // The first hour's predict time equals now, so column 0 is the current hour.
        long now = 1_700_000_000_000L;
        ForecastData data = new ForecastData();
        data.mDesc = "clearing later";
        data.mForecastHour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            ForecastData.ForecastHour hour = new ForecastData.ForecastHour();
            hour.mTemperature = 20 + i % 11;
            hour.mPredictTime = now + i * HOUR;
            hour.mWindLevel = i == 5 ? null : "3"; // an hour without wind stays on the chart
            hour.mAqiDesc = "good";
            hour.mAqiValue = "42";
            hour.mAqiLevelColor = 0xFF00A000;
            hour.mAqiLevelColorLight = 0xFFB0F0B0;
            data.mForecastHour.add(hour);
        }
        // The sunrise and sunset strings and the current time are passed in with the data. Idling
        // lets the card lay out so the chart has its width.
        card.setForecastData(data, "06:12", "18:40", now);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("30°", text(card, R.id.hi_temp_text));
        assertEquals("20°", text(card, R.id.low_temp_text));
        assertEquals("06:12", text(card, R.id.rise_text));
        assertEquals("18:40", text(card, R.id.set_time_text));
        assertEquals("clearing later", text(card, R.id.desc_text));
        // The air quality and wind labels stay visible even though hour 5 has no wind level.
        assertEquals(View.VISIBLE, card.findViewById(R.id.aqi_text).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.wind_text).getVisibility());
        // the "now" label's text is a hidden string; its colour marks the shown state
        assertEquals(0xFFF58923, ((TextView) card.findViewById(R.id.now_text)).getCurrentTextColor());

        HourChartView chart = card.findViewById(R.id.hour_chart);
        // Each hour takes a 52 dp column, so the chart is 24 columns wide in pixels.
        int column = DensityUtils.dp2px(52F);
        assertEquals(24 * column, chart.getWidth());
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        // the current hour's column is marked, the next one is not
        assertNotEquals(0, drawn.getPixel(2, chart.getHeight() - 2));
        assertEquals(0, drawn.getPixel(column + 2, chart.getHeight() - 2));
        // the curve: the hottest hour's point at its top, the coolest's at its bottom
        assertEquals(0xFFF08020, drawn.getPixel(10 * column + column / 2, DensityUtils.dp2px(44F)) & 0xFFF0F0F0);
        assertEquals(0xFFF08020, drawn.getPixel(column / 2, DensityUtils.dp2px(124F)) & 0xFFF0F0F0);
        assertEquals(0, drawn.getPixel(10 * column + column / 2, DensityUtils.dp2px(124F)));

        // Scrolling the hour strip by three columns must give the now label the same horizontal
        // scroll, so the two move together.
        card.findViewById(R.id.hour_scroll_view).scrollTo(3 * column, 0);
        assertEquals(3 * column, card.findViewById(R.id.now_text).getScrollX());
    }
}
