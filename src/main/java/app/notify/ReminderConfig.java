package app.notify;

import android.content.Context;

import java.util.List;

/** The daily reminders that the platform base schedules, and what a tap on one opens. */
public interface ReminderConfig {
    int getIconRes();

    List<DailyTime> getReminderTimes();

    boolean isEnabled();

    void openReminder(Context context);
}
