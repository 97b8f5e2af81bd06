/*
 * Checks a DailyForecast built for the current time: it must count as today and not past. After
 * layout with 10 and 30 in bounds 100 wide and 1000 high, it checks where the column centre, the
 * temperature points, the label line and the text box fall.
 */
package app.weather.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.notify.Clock;
import app.notify.DensityUtils;

@RunWith(RobolectricTestRunner.class)
public class DailyForecastTest {

    @Test
    public void todaysColumnItsLabelsAndItsPositionsInTheBounds() {
        DailyForecast day = new DailyForecast(Clock.Companion.currentTime(), "sunny", "clear", 1, 2, 30, 10,
                "NE", 3F, "good", 0xFF00E400);
        assertTrue(day.isToday());
        assertFalse(day.isPast());
        // the date pattern and the day labels are hidden strings, "" here
        assertEquals("", day.getRelativeDayLabel());
        assertEquals("", day.getDateText());

        day.layout(10F, 30F, new RectF(0, 0, 100, 1000));
        // The column centre is half the 100-pixel width of the bounds: 100 / 2 = 50.
        assertEquals(50F, day.centerX, 0.01F);
        assertEquals(45.234F, day.sectionOffsetA, 0.01F);
        // the day's maximum at the top of the temperature range, its minimum at the bottom
        assertEquals(1000 * (0.546042F - 0.16478193F), day.tempMaxY, 0.01F);
        assertEquals(546.042F, day.tempMinY, 0.01F);
        assertEquals(951.535F, day.labelY, 0.01F);
        // The text box is 40 dp wide, converted to pixels; its centre sits on the label line
        // within 0.6 px, and its corner radius is half its height.
        assertEquals(DensityUtils.dp2px(40F), day.textBounds.width(), 0.01F);
        assertEquals(951.535F, day.textBounds.centerY(), 0.6F);
        assertEquals(day.textBounds.height() / 2, day.textRadius, 0.01F);
    }
}
