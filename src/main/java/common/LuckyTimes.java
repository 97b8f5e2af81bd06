package common;

import java.util.List;

import app.calendar.client.core.module.data.almanac.bean.DayAlmanac;

/** A day's double-hours with their luck, and the day's duty god. */
public class LuckyTimes {
    public final List<DayAlmanac> timeLuckyList;
    public final String dateZS;

    public LuckyTimes(List<DayAlmanac> timeLuckyList, String dateZS) {
        this.timeLuckyList = timeLuckyList;
        this.dateZS = dateZS;
    }
}
