/*
 * Builds a Notification for a model of type M. build makes a compat builder on the channel's id
 * with the reminder icon, lets the subclass fill in title, text and more through apply, and then
 * sets the optional style. The style can be set at any time before build. build may run more than
 * once, each time with a fresh builder.
 */
package app.notify;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.calendar.client.core.module.platform.entry.BaseApplication;
import app.weather.module.common.base.notification.NotificationChannelType;

/** A notification built from a model on a channel; the subclass fills the builder. */
public abstract class NotificationStyle<M> {
    private final M model;
    private final NotificationChannelType channel;
    /**
     * Stays null unless setStyle is called, and build skips it while null.
     */
    private NotificationCompat.Style style;

    public NotificationStyle(M model, NotificationChannelType channel) {
        this.model = model;
        this.channel = channel;
    }

    public abstract void apply(Context context, NotificationCompat.Builder builder);

    public void setStyle(NotificationCompat.Style style) {
        this.style = style;
    }

    public M getModel() {
        return model;
    }

    public Notification build(Context context) {
        // The small icon is set first because Android rejects a notification without one; apply
        // can still replace it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.id)
                .setSmallIcon(BaseApplication.getInstance().createReminderConfig().getIconRes());
        // apply runs before the style is set, so a style given through setStyle replaces any style
        // that apply put on the builder.
        apply(context, builder);
        if (style != null) {
            builder.setStyle(style);
        }
        return builder.build();
    }
}
