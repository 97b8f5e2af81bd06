/*
 * Turns a reminder alarm into a notification, and a tap on that notification into the screen that
 * the app's ReminderConfig opens. BaseApplication schedules ACTION_SHOW broadcasts through intent,
 * and the notification carries an ACTION_OPEN broadcast back to this same receiver.
 */
package app.calendar.client.core.module.platform.entry;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.androidweather.projects.zhiqing.R;

import app.notify.ReminderConfig;

/** Shows a daily reminder when its alarm goes off, and opens the reminder's screen when it is tapped. */
public class ReminderReceiver extends BroadcastReceiver {
    static final String ACTION_SHOW = "app.reminder.SHOW";
    static final String ACTION_OPEN = "app.reminder.OPEN";
    private static final String CHANNEL_ID = "reminder";

    /**
     * The id is the request code, so reminders with different ids get distinct PendingIntents; the
     * same action and id reuse and update one.
     */
    static PendingIntent intent(Context context, String action, int id) {
        Intent intent = new Intent(context, ReminderReceiver.class).setAction(action);
        return PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ReminderConfig config = BaseApplication.getInstance().createReminderConfig();
        // Only the open action short-circuits; any other action, including ACTION_SHOW, posts the
        // notification.
        if (ACTION_OPEN.equals(intent.getAction())) {
            config.openReminder(context);
            return;
        }
        String title = context.getString(R.string.app_name);
        // Notification channels exist only from Android O on; creating one with the same id again
        // does not add a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Tag and id are fixed, so each reminder replaces the one still shown rather than
        // stacking.
        NotificationManagerCompat.from(context).notify(CHANNEL_ID, 0,
                new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(config.getIconRes())
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setContentIntent(intent(context, ACTION_OPEN, 0))
                        .build());
    }
}
