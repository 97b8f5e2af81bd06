/*
 * Lists the app's two notification channels, each with an id, a name resource and an importance,
 * and builds a platform NotificationChannel from one on request.
 */
package app.weather.module.common.base.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.androidweather.projects.zhiqing.R;

import app.framework.core.lib.base.util.AppContextProvider;

/** The app's notification channels: the resident weather notification and pushed messages. */
public enum NotificationChannelType {
    /**
     * Low importance posts without sound; default importance makes a sound.
     */
    WEATHER_RESIDENT("weather_resident", R.string.notify_channel_weather, NotificationManager.IMPORTANCE_LOW),
    WEATHER_PUSH("weather_push", R.string.notify_channel_push, NotificationManager.IMPORTANCE_DEFAULT);

    public final String id;
    private final int nameRes;
    private final int importance;
    /**
     * A public mutable flag, true at start, and shared across the process for each constant.
     */
    public boolean channel_enable = true;

    NotificationChannelType(String id, int nameRes, int importance) {
        this.id = id;
        this.nameRes = nameRes;
        this.importance = importance;
    }

    public static NotificationChannel get(NotificationChannelType type) {
        // The name is read through the application context, so the label follows the current
        // locale. NotificationChannel needs API 26 or later.
        return new NotificationChannel(type.id, AppContextProvider.getContext().getString(type.nameRes), type.importance);
    }
}
