/*
 * Keeps the clean prompt's settings in static fields shared across the process: callers store a
 * show count, an interval in milliseconds, a key provider and an event reporter, then read them
 * back later.
 */
package app.shared.base.framework.kit.clean.scheduler;

import android.content.Context;

import java.util.HashMap;

/** Settings of the phone-clean prompt: how many show, how far apart, its keys and where its events go. */
public class CleanScheduler {
    /**
     * Each field here starts at its Java default, zero or null, and a getter called before its
     * setter returns that default.
     */
    private static int showNum;
    private static long showInterval;
    private static SettingsProvider settings;
    private static EventReporter eventReporter;

    public interface SettingsProvider {
        String getKeyA();

        String getKeyB();

        String getKeyC();
    }

    public interface EventReporter {
        void report(Context context, int event, long delay, HashMap extra);
    }

    public static void setShowNum(int num) {
        showNum = num;
    }

    public static void setShowInterval(long intervalMillis) {
        showInterval = intervalMillis;
    }

    public static void init(Context context, SettingsProvider provider) {
        settings = provider;
    }

    public static void setEventReporter(EventReporter reporter) {
        eventReporter = reporter;
    }

    public static int getShowNum() {
        return showNum;
    }

    public static long getShowInterval() {
        return showInterval;
    }

    /**
     * Null until setEventReporter has run, so callers must check the result before reporting.
     */
    public static EventReporter getEventReporter() {
        return eventReporter;
    }
}
