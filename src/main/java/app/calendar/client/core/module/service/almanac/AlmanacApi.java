/*
 * Builds a date's almanac by converting its year, month and day to a Lunar through the lunar
 * calendar library and reading the day's or double-hours' fields. getAlmanacDayDetail fills each
 * section with that day's lines, getTimeLuckyList builds the twelve double-hour entries and marks
 * the current one when the date is today, and getDateZS returns the day's duty god.
 */
package app.calendar.client.core.module.service.almanac;

import com.calendar.CommData.DateInfo;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.calendar.client.core.module.data.almanac.bean.DayAlmanac;
import app.calendar.client.core.module.model.AlmanacDetail;
import app.notify.AlmanacConstants;
import app.notify.Clock;

import static app.calendar.client.core.main.data.model.types.AlmanacDetail.*;

/** The app's almanac, read from the lunar calendar library (cn.6tail:lunar). */
public class AlmanacApi {

    /** The day's almanac, section by section. The flag's callers all pass false; it changes nothing here. */
    public static AlmanacDetail getAlmanacDayDetail(boolean flag, DateInfo date) {
        Lunar day = lunarOf(date);
        AlmanacDetail detail = new AlmanacDetail();
        // The suitable-and-avoid section holds two lines: the day's suitable activities joined by
        // spaces, then the ones to avoid.
        detail.put(suitableAvoid, Arrays.asList(String.join(" ", day.getDayYi()), String.join(" ", day.getDayJi())));
        detail.put(wx, Arrays.asList(day.getDayNaYin()));
        detail.put(collide, Arrays.asList(day.getDayChongDesc(), day.getDaySha()));
        detail.put(luckyGodSuitable, day.getDayJiShen());
        detail.put(fetusGodOccupy, Arrays.asList(day.getDayPositionTai()));
        detail.put(luckyGodavoid, day.getDayXiongSha());
        detail.put(jc12God, Arrays.asList(day.getZhiXing()));
        detail.put(penZU, Arrays.asList(day.getPengZuGan(), day.getPengZuZhi()));
        detail.put(star28, Arrays.asList(day.getXiu(), day.getXiuLuck()));
        return detail;
    }

    /** The day's twelve double-hours, from 子 to 亥, with the one now going marked. */
    public static List<DayAlmanac> getTimeLuckyList(DateInfo date) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(Clock.Companion.currentTime());
        // Calendar months count from 0 while the date's month counts from 1, hence the plus one.
        boolean today = now.get(Calendar.YEAR) == date.year && now.get(Calendar.MONTH) + 1 == date.month
                && now.get(Calendar.DAY_OF_MONTH) == date.day;
        // Double-hours start at odd hours, so adding one and halving gives the index: 23:00 gives
        // 24/2 = 12, wrapping to 0 (子); 01:00 gives 1 (丑); 13:00 gives 7 (未).
        int current = (now.get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12;
        List<DayAlmanac> list = new ArrayList<>();
        List<LunarTime> times = lunarOf(date).getTimes();
        // Only the first twelve library times are read, paired by index with the twelve clock
        // ranges of TIME_LIST.
        for (int i = 0; i < 12; i++) {
            LunarTime time = times.get(i);
            DayAlmanac item = new DayAlmanac();
            item.timeChina = time.getGanZhi();
            item.simpleTimeChina = time.getZhi();
            item.time = AlmanacConstants.TIME_LIST.get(i);
            item.luck = time.getTianShenLuck();
            item.dutyGod = time.getTianShen();
            item.dutyGodDesc = time.getTianShenType();
            item.isCurrentTime = today && i == current;
            list.add(item);
        }
        return list;
    }

    /** The day's duty god (值神). */
    public static String getDateZS(DateInfo date) {
        return lunarOf(date).getDayTianShen();
    }

    private static Lunar lunarOf(DateInfo date) {
        return Solar.fromYmd(date.year, date.month, date.day).getLunar();
    }
}
