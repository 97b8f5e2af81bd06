/*
 * Single entry point for posting the app's notifications. The lazily created instance registers
 * each enabled channel on Android O and later. notifyWeather and notifyPush build a notification
 * through a style class and hand it to postNotification, which posts only while the system allows
 * notifications. Weather posts share one fixed id unless the model carries its own, so each
 * replaces the last; pushes without a custom id get a time-based id and stack up.
 */
package app.notify;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import app.weather.module.common.base.notification.NotificationChannelType;
import app.weather.module.common.base.device.system.util.NotificationUtils;
import app.media.util.ChannelUtils;
import app.calendar.client.core.module.platform.entry.BaseApplication;
import app.framework.core.lib.base.util.AppContextProvider;

import java.text.MessageFormat;

public class NotificationHelper {
    private static final String TAG = "";
    public static final int NOTIFICATION_ID = 10086;
    private static NotificationHelper instance;
    /**
     * Field initializers run before the constructor body, so the manager already exists when the
     * channels are created.
     */
    private final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());

    private NotificationHelper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelType[] channels = NotificationChannelType.values();
            for (int i = 0; i < channels.length; i++) {
                NotificationChannelType channel = channels[i];
                // Channels whose channel_enable is false are never registered.
                if (channel.channel_enable) {
                    notificationManager.createNotificationChannel(NotificationChannelType.get(channel));
                }
            }
        }
    }

    public static final NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }


    /**
     * Keeps only the low 32 bits of the clock, so the id can be negative; for example, 4294967301
     * milliseconds gives 5.
     */
    private static final int timestampId() {
        return (int) System.currentTimeMillis();
    }

    public static boolean isNotificationEnabled() {
        return NotificationUtils.areNotificationsEnabled(AppContextProvider.getContext());
    }

    private static boolean isSwitchEnabled() {
        Boolean notificationSwitch = BaseApplication.getInstance().getNotificationSwitch();
        // An unset switch counts as on.
        return notificationSwitch == null || notificationSwitch;
    }

    private static final Context getContext() {
        return AppContextProvider.getContext();
    }

    /**
     * 天气推送
     */
    public void notifyWeather(NotificationModel model) {
        if (model == null) return;

        // Returns without posting when the channel is restricted and the switch is on or unset.
        if (ChannelUtils.isRestrictedChannel() && isSwitchEnabled()) return;

        final NotificationChannelType channel = NotificationChannelType.WEATHER_RESIDENT;
        // Weather always uses the resident channel and the big picture layout.
        BigPictureNotification notification = new BigPictureNotification(model, channel);
        Notification n = notification.build(getContext());
        Log.d(TAG, MessageFormat.format(StringCodec.decode(""), model.hasCustomId(), model.getNotifyId()));
        if (model.hasCustomId()) {
            postNotification(model.getNotifyId(), n);
        } else {
            postNotification(NOTIFICATION_ID, n);
        }
    }

    /**
     * 通知栏取消显示
     */
    public void cancelNotification(int id) {
        notificationManager.cancel(id);
    }

    /**
     * 取消默认通知栏显示
     */
    public void cancelDefault() {
        // Pushes posted under timestamp ids are not affected.
        cancelNotification(NOTIFICATION_ID);
    }

    public void postNotification(int id, Notification notification) {
        if (isNotificationEnabled()) {
            notificationManager.notify(id, notification);
        } else {
            // When notifications are disabled, the notification is dropped and only a warning is
            // logged.
            LogUtil.warn(TAG, StringCodec.decode(""));
        }
    }

    /**
     * 消息推送
     */
    public void notifyPush(PushModel model) {
        if (model == null) return;

        PushNotification notification = new PushNotification(model, NotificationChannelType.WEATHER_PUSH);
        Notification n = notification.build(getContext());
        Log.d(TAG, MessageFormat.format(StringCodec.decode(""), model.hasCustomId(), model.getNotifyId()));
        if (model.hasCustomId()) {
            postNotification(model.getNotifyId(), n);
        } else {
            postNotification(timestampId(), n);
        }
    }
}
