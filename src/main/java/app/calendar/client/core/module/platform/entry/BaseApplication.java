package app.calendar.client.core.module.platform.entry;

import android.app.AlarmManager;
import android.app.Application;

import java.util.Calendar;
import java.util.List;

import app.notify.AccountKeys;
import app.notify.AdIdConfig;
import app.notify.DailyTime;
import app.notify.EntryConfig;
import app.notify.FeatureConfig;
import app.notify.KeyConfig;
import app.notify.PlacementConfig;
import app.notify.PlatformConfig;
import app.notify.ReminderConfig;
import app.notify.ServiceKeys;
import app.notify.UnitIdConfig;

/**
 * The platform base of the app's Application: on create it runs the app's hooks, asks for the
 * privacy agreement and schedules the daily reminders. The app supplies its configs.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        onStartupHook();
        trackLaunch();
        setupAgreementCallback();
        scheduleReminders();
        onReadyHook();
    }

    /** Whether the app's feature is on; null when the app does not say. */
    public Boolean getFeatureFlag() {
        return createFeatureConfig().isFeatureEnabled();
    }

    /** The app's switch of the weather notification on restricted channels; null when the app does not say. */
    public Boolean getNotificationSwitch() {
        return null;
    }

    /** Sets each reminder time of the day as a daily alarm; a missed time today starts tomorrow. */
    private void scheduleReminders() {
        ReminderConfig config = createReminderConfig();
        if (!config.isEnabled()) {
            return;
        }
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        List<DailyTime> times = config.getReminderTimes();
        for (int i = 0; i < times.size(); i++) {
            DailyTime time = times.get(i);
            Calendar at = Calendar.getInstance();
            at.set(Calendar.HOUR_OF_DAY, time.getHour());
            at.set(Calendar.MINUTE, time.getMinute());
            at.set(Calendar.SECOND, time.getSecond());
            at.set(Calendar.MILLISECOND, 0);
            if (at.getTimeInMillis() <= System.currentTimeMillis()) {
                at.add(Calendar.DAY_OF_YEAR, 1);
            }
            alarms.setRepeating(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                    ReminderReceiver.intent(this, ReminderReceiver.ACTION_SHOW, i));
        }
    }

    public abstract void onStartupHook();

    public abstract void onReadyHook();

    public abstract void trackLaunch();

    public abstract void setupAgreementCallback();

    public abstract boolean isPolicyAccepted();

    public abstract int getPrivacyMode();

    public abstract List<String> getStringListA();

    public abstract List<String> getStringListB();

    public abstract List<String> getStringListC();

    public abstract List<String> getStringListD();

    public abstract KeyConfig createKeyConfig();

    public abstract ServiceKeys createServiceKeys();

    public abstract FeatureConfig createFeatureConfig();

    public abstract EntryConfig createEntryConfig();

    public abstract AccountKeys createAccountKeys();

    public abstract PlatformConfig createPlatformConfig();

    public abstract boolean isEnabledForChannel();

    public abstract PlacementConfig createPlacementConfig();

    public abstract AdIdConfig createAdIdConfig();

    public abstract UnitIdConfig createUnitIdConfig();

    public abstract ReminderConfig createReminderConfig();
}
