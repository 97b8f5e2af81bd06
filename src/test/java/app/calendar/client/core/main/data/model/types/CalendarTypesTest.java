/*
 * Checks two groups of calendar type helpers. The first is the image URL builders, which map a
 * festival or solar term name to a file under a fixed base. The second is the enum lookups, which
 * turn Chinese labels into constants and turn constants into strings from the generated resources.
 * Names the builders do not know still produce a URL: the bare folder ending in a slash.
 */
package app.calendar.client.core.main.data.model.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.calendar.client.core.main.res.generated.base.R;

/**
 * Robolectric provides the Application context whose resources getName and the other string
 * getters are compared against.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTypesTest {

    @Test
    public void festivalAndSolarTermNamesGiveTheirImagesAndOtherNamesTheFolder() {
        // A fixed-date festival passed first keeps its own characters as the file name, while one
        // passed second goes to the unfixed folder under a romanised file name.
        assertEquals("http://images.example/calendar/festival/calendar/fixed/国庆节.png",
                CalendarImageUrls.getFestivalUrl("国庆节", ""));
        assertEquals("http://images.example/calendar/festival/calendar/unfixed/muqinjie.png",
                CalendarImageUrls.getFestivalUrl("", "母亲节"));
        // An unknown name, a name of the wrong kind, or null all yield only the folder path with
        // no file name.
        assertEquals("http://images.example/calendar/festival/calendar/fixed/", CalendarImageUrls.getFestivalUrl("腊八节", ""));
        assertEquals("http://images.example/calendar/festival/lunar/chunjie.png", CalendarImageUrls.getLunarFestivalUrl("春节"));
        assertEquals("http://images.example/calendar/festival/lunar/", CalendarImageUrls.getLunarFestivalUrl("国庆节"));
        assertEquals("http://images.example/calendar/solar/lichun.png", CalendarImageUrls.getSolarTermUrl("立春"));
        assertEquals("http://images.example/calendar/solar/icon/dahan.png", CalendarImageUrls.getSolarTermIconUrl("大寒"));
        assertEquals("http://images.example/calendar/solar/icon/", CalendarImageUrls.getSolarTermIconUrl(null));
    }

    @Test
    public void typesAreFoundByTheirNamesAndNamedFromTheirStrings() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(EventCategory.marriage, EventCategory.fromName("婚嫁"));
        // Lookup goes by the Chinese label, not the constant's Java name, and a miss returns null.
        assertNull(EventCategory.fromName("marriage"));
        assertEquals(WeatherCondition.sunnyDay, WeatherCondition.fromLabel("晴"));
        assertEquals(WeatherCondition.thunderRain, WeatherCondition.fromLabel("雷阵雨"));
        // Matching is exact, so a longer label that contains a known one still misses.
        assertNull(WeatherCondition.fromLabel("晴天"));

        assertEquals(context.getString(R.string.daily_gua_zhong_shang_sign), DailyGua.zhongshang.getName());
        assertEquals(context.getString(R.string.daily_gua_shang_sign), DailyGua.shang.getName());
        assertEquals(context.getString(R.string.daily_zhong_ji_sign), DailyFortune.zhong.getName());
        assertEquals(context.getString(R.string.almanac_detail_star28_short_name), AlmanacDetail.star28.getShortName());
        assertEquals(context.getString(R.string.almanac_detail_star28_full_name), AlmanacDetail.star28.getFullName());
        assertEquals("504009", AlmanacDetail.star28.getCode());
    }
}
