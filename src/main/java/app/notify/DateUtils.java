package app.notify;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A time in milliseconds written with a date pattern, or as its day's label. */
public final class DateUtils {

    public static String format(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    /** The day's label: today, yesterday, tomorrow or its weekday. */
    public static String getDayLabel(long time) {
        return DateFormats.DateFormatHelper.formatRelativeDay(time);
    }
}
