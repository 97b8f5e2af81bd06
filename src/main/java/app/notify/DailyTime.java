/*
 * Holds a fixed hour, minute and second of the day. The values are stored as given, with no range
 * check, and never change.
 */
package app.notify;

/** A time of day. */
public class DailyTime {
    private final int hour;
    private final int minute;
    private final int second;

    public DailyTime(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
