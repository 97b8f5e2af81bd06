package com.calendar.CommData;

/**
 * Stand-in for the date type of the calendar library that the app bundles and no registry serves:
 * a day of the Gregorian calendar, month 1 to 12.
 */
public class DateInfo {
    public final int year;
    public final int month;
    public final int day;

    public DateInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
