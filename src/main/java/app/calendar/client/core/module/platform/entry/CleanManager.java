/*
 * Records when each cleaner feature last ran, in the app-private preferences file clean_time, and
 * answers whether a feature is still at its best. The string constants are the preference keys,
 * one per feature, and the feature-specific helpers only pass their key to isBest or
 * saveCleanTime.
 */
package app.calendar.client.core.module.platform.entry;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps when each cleaner feature last ran. */
public class CleanManager {
    public static final String PRIVACY = "privacy";
    public static final String RUBBISH = "rubbish";
    public static final String MEMORY = "memory";
    public static final String BATTERY = "battery";
    public static final String CPU_COOL = "cpu_cool";

    private final CleanTimePreferences preferences;

    private CleanManager(Context context) {
        preferences = new CleanTimePreferences(context.getSharedPreferences("clean_time", Context.MODE_PRIVATE));
    }

    /** The times are the application's preferences, so every instance reads the same ones. */
    public static CleanManager getInstance(Context context) {
        // Each call builds a new manager; taking the application context keeps a passed activity
        // from being held.
        return new CleanManager(context.getApplicationContext());
    }

    public CleanTimePreferences getCleanTimePreferences() {
        return preferences;
    }

    /** A feature is at its best for ten minutes after it ran. */
    public static class CleanTimePreferences {
        private static final long BEST_MILLIS = 10 * 60 * 1000L;
        private final SharedPreferences prefs;

        CleanTimePreferences(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean isBest(String feature) {
            // A feature never saved reads 0 and is never best; one saved nine minutes ago gives
            // 540000 ms, under the 600000 limit, so it is best.
            long cleaned = prefs.getLong(feature, 0);
            return cleaned > 0 && System.currentTimeMillis() - cleaned < BEST_MILLIS;
        }

        public void saveCleanTime(String feature) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following isBest already sees the new time.
            prefs.edit().putLong(feature, System.currentTimeMillis()).apply();
        }

        public boolean isBestPrivacy() {
            return isBest(PRIVACY);
        }

        public boolean isBestRubbish() {
            return isBest(RUBBISH);
        }

        public boolean isBestMemory() {
            return isBest(MEMORY);
        }

        public void saveCleanPrivacyTime() {
            saveCleanTime(PRIVACY);
        }
    }
}
