package app.notify;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.weather.module.common.base.notification.NotificationChannelType;

/** A pushed message as a plain notification that closes on a tap. */
public class PushNotification extends NotificationStyle<PushModel> {

    public PushNotification(PushModel model, NotificationChannelType channel) {
        super(model, channel);
    }

    @Override
    public void apply(Context context, NotificationCompat.Builder builder) {
        builder.setContentTitle(getModel().getTitle()).setContentText(getModel().getContent()).setAutoCancel(true);
    }
}
