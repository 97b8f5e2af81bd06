/*
 * Drives the air quality screen under Robolectric and checks what each of its five cards renders.
 * Each test goes through start, which builds and sets up the activity from a JSON intent extra and
 * then drains the main looper. The card and text helpers then read views out of laid-out view
 * holders, and logged reads back captured log lines. The tall h1200dp qualifier matters because
 * card looks cards up by adapter position, and RecyclerView has holders only for cards it has laid
 * out.
 */
package app.aqi.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidweather.projects.zhiqing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.notify.DensityUtils;
import app.weather.forecast.client.main.chart.hourly.line.view.HourlyChartView;
import app.weather.forecast.client.main.ui.common.util.AppToolbar;

/**
 * NATIVE graphics mode makes drawing into a Bitmap produce real pixels, which the hourly chart
 * check samples with getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class AirQualityActivityTest {

    /** Starts the screen with the JSON under the (hidden, so empty) extras key, as a caller would. */
    private static AirQualityActivity start(String json) {
        Intent intent = new Intent();
        // A null json leaves the extra out entirely, which is how the no-city test reaches the
        // finishing path.
        if (json != null) {
            intent.putExtra("", json);
        }
        // setup() runs create, start and resume and makes the activity visible, so layout has
        // happened before any view is read.
        AirQualityActivity activity = Robolectric.buildActivity(AirQualityActivity.class, intent).setup().get();
        // Idling the main looper more than once lets tasks posted during setup run, along with any
        // tasks those post in turn, before the views are inspected.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static View card(AirQualityActivity activity, int position) {
        RecyclerView cards = activity.findViewById(R.id.rvAqiCards);
        // Throws NullPointerException when the card at that position has no holder, that is, when
        // it is not laid out.
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // The cast requires the id to name a TextView inside parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean logged(String tag, int priority, String message) {
        // Matches both the priority and the exact message among the lines ShadowLog captured for
        // the tag during this test.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.type == priority && l.msg.equals(message));
    }

    @Test
    public void theExampleIntentShowsTheToolbarAndTheCardsAndReportsTheScreen() throws Exception {
        // The relative path is resolved against the working directory the tests run in.
        AirQualityActivity activity = start(new String(Files.readAllBytes(Paths.get("examples/air-quality.json")), StandardCharsets.UTF_8));
        // Opening with a city logs this debug line under the tracker tag; the no-city test checks
        // that it is absent there.
        assertTrue(logged("AdEventTracker", Log.DEBUG, "610027"));

        AppToolbar toolbar = activity.findViewById(R.id.toolbar);
        // Child 1 of the toolbar is the title, and child 0 is the back control clicked at the end;
        // these indices depend on the toolbar's child order.
        TextView title = (TextView) toolbar.getChildAt(1);
        assertEquals("Hangzhou", title.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, so the title must carry an
        // icon after its text.
        assertNotNull(title.getCompoundDrawables()[2]);
        RecyclerView cards = activity.findViewById(R.id.rvAqiCards);
        // The five cards are read by position below: 0 summary, 1 pollutant chips, 2 header
        // animation, 3 hourly chart, 4 daily trend.
        assertEquals(5, cards.getAdapter().getItemCount());

        // summary: gauge, city, tip, the level's gradient, which the band behind the top repeats at its height
        View summary = card(activity, 0);
        // The gauge shows the value and the level name on two lines; 72 lands in the same band as
        // 80 in eachAqiLevelHasItsGradient, so it shares that level's gradient.
        assertEquals("72\nSatisfactory", text(summary, R.id.gaugeBarAqi));
        assertEquals("Hangzhou", text(summary, R.id.tvAqiVal));
        assertEquals(activity.getString(R.string.aqi_tips, AqiLevel.satisfactory.getDesc()), text(summary, R.id.tvDesc));
        int[] colors = {0xFFF09F3F, 0xFFF1CA51};
        assertArrayEquals(colors, ((GradientDrawable) summary.getBackground()).getColors());
        View gauge = activity.findViewById(R.id.gaugeView);
        assertArrayEquals(colors, ((GradientDrawable) gauge.getBackground()).getColors());
        // The band behind the top must match the summary card's laid-out height, not only its
        // colours.
        assertEquals(summary.getHeight(), gauge.getHeight());

        // six pollutant chips with bars in the level's colour
        RecyclerView chips = card(activity, 1).findViewById(R.id.recycler);
        // getChildCount counts only attached rows, so all six chips must be on screen for this to
        // hold.
        assertEquals(6, chips.getChildCount());
        View bar = chips.getChildAt(5).findViewById(R.id.barView);
        // getColor() returns a ColorStateList; its default colour is the single solid colour set
        // on the bar.
        assertEquals(AqiLevel.satisfactory.getColor(), ((GradientDrawable) bar.getBackground()).getColor().getDefaultColor());

        // the header's animation fills its container's width
        ViewGroup header = card(activity, 2).findViewById(R.id.flHeader);
        assertEquals(1, header.getChildCount());
        // The lone child's layout width must be the header's pixel width; MATCH_PARENT would be -1
        // here and fail.
        assertEquals(header.getWidth(), header.getChildAt(0).getLayoutParams().width);

        // hourly chart: the realtime column, then hours 1-23, each bar in its level's colour
        HourlyChartView chart = card(activity, 3).findViewById(R.id.hourlyChartView);
        // Each column is 48dp wide, and 24 columns means the realtime reading plus 23 forecast
        // hours.
        int column = DensityUtils.dp2px(48);
        assertEquals(24 * column, chart.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        // Samples two pixels above the bars' bottom edge, which lies 2.8 times 11dp above the
        // chart's bottom. For example, if 11dp were 11px, a 300px chart puts the sample row at
        // (int)(300 - 30.8) - 2 = 267.
        int barBottom = (int) (chart.getHeight() - 2.8f * DensityUtils.dp2px(11)) - 2;
        // Each sample is taken at a column's centre: column 0 is the realtime reading, and columns
        // 6 and 21 are later hours with other levels.
        assertEquals(AqiLevel.satisfactory.getColor(), bitmap.getPixel(column / 2, barBottom));
        assertEquals(AqiLevel.moderate.getColor(), bitmap.getPixel(6 * column + column / 2, barBottom));
        assertEquals(AqiLevel.good.getColor(), bitmap.getPixel(21 * column + column / 2, barBottom));

        // daily trend, a row a day; the date pattern is hidden (""), so every day reads as today
        // and the realtime reading stands for each
        RecyclerView days = card(activity, 4).findViewById(R.id.recycler);
        assertEquals(5, days.getChildCount());
        View day = days.getChildAt(2);
        assertEquals("72", text(day, R.id.num_tv));
        // The daily row's label differs from the level name shown on the gauge.
        assertEquals("Fair", text(day, R.id.lagacy_aqi_tv));

        toolbar.getChildAt(0).performClick();
        // The back control finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShortHourlyForecastChartsTheHoursItHas() {
        // Three hourly items give a chart exactly three columns wide, so the width follows the
        // item count rather than a fixed 24.
        AirQualityActivity activity = start("{\"homeWeatherTitle\":\"A\",\"realtime\":{\"aqi\":{\"value\":72}},"
                + "\"hourly\":{\"item\":[{\"aqi\":{\"value\":68}},{\"aqi\":{\"value\":75}},{\"aqi\":{\"value\":80}}]}}");
        HourlyChartView chart = card(activity, 3).findViewById(R.id.hourlyChartView);
        assertEquals(3 * DensityUtils.dp2px(48), chart.getWidth());
    }

    @Test
    public void withoutACityTheScreenLogsAndFinishes() {
        // With no extra at all, the activity finishes during setup, logs a warning and skips the
        // debug line the full screen writes.
        AirQualityActivity activity = start(null);
        assertTrue(activity.isFinishing());
        assertTrue(logged("Logger", Log.WARN, ""));
        assertFalse(logged("AdEventTracker", Log.DEBUG, "610027"));
    }

    @Test
    public void eachAqiLevelHasItsGradient() {
        // A value below the scale (-1) gets the same gradient as 20; for example, 120 picks the
        // third pair. Concatenating a double writes values such as -1.0 and 20.0 into the JSON.
        double[] values = {-1, 20, 80, 120, 180, 250, 400};
        int[][] gradients = {{0xFF1DC692, 0xFF46D9AC}, {0xFF1DC692, 0xFF46D9AC}, {0xFFF09F3F, 0xFFF1CA51},
                {0xFFE87E44, 0xFFF9B675}, {0xFFE56E5B, 0xFFF7A17F}, {0xFF7A6AD9, 0xFF9C8DEA}, {0xFFDC5B76, 0xFFF59DB1}};
        for (int i = 0; i < values.length; i++) {
            // Each iteration starts a fresh activity, so no level's state carries into the next.
            View summary = card(start("{\"homeWeatherTitle\":\"A\",\"realtime\":{\"aqi\":{\"value\":" + values[i] + "}}}"), 0);
            assertArrayEquals("AQI " + values[i], gradients[i], ((GradientDrawable) summary.getBackground()).getColors());
        }
    }
}
