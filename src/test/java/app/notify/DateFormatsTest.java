package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The date patterns and the day labels of DateFormats are hidden strings, all "": every time
 * formats to "", so every time reads as today and gets the today label.
 */
public class DateFormatsTest {

    @Test
    public void timesAreLabelledRelativeToToday() {
        long now = Clock.Companion.currentTime();
        assertTrue(DateFormats.DateFormatHelper.isToday(now));
        assertTrue(DateFormats.DateFormatHelper.isTomorrow(now + 86400000L));
        assertEquals(StringDecoder.decode(""), DateFormats.DateFormatHelper.formatRelativeDay(now));
        assertEquals(DateUtils.format(now, DateFormats.DateFormatHelper.getDateFormat()),
                DateFormats.DateFormatHelper.formatDate(now));
    }
}
