package app.notify;

import java.text.SimpleDateFormat;
import java.util.Date;

/** A time in milliseconds written with a date pattern. */
public final class DateUtils {

    public static String format(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }
}
