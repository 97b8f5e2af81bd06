package app.calendar.client.core.module.data.almanac.bean;

import java.io.Serializable;

/** One double-hour of a day in the almanac: its names, clock time, luck and duty god. */
public class DayAlmanac implements Serializable {
    /** The double-hour's stem and branch, e.g. 甲子. */
    public String timeChina;
    /** 吉 or 凶. */
    public String luck;
    /** Its clock time, e.g. 01:00-02:59. */
    public String time;
    /** Its branch alone, e.g. 子. */
    public String simpleTimeChina;
    public String dutyGod;
    /** 黄道 or 黑道: the kind of the duty god. */
    public String dutyGodDesc;
    public boolean isCurrentTime;
}
