package app.notify;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;

import java.util.ArrayList;
import java.util.List;

/** The clock times of the twelve double-hours, from 子 to 亥, as the lunar library gives them. */
public class AlmanacConstants {
    public static final List<String> TIME_LIST = new ArrayList<>();

    static {
        for (LunarTime time : Lunar.fromYmd(2000, 1, 1).getTimes().subList(0, 12)) {
            TIME_LIST.add(time.getMinHm() + "-" + time.getMaxHm());
        }
    }
}
