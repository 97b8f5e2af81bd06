/*
 * Fills a notification builder for a NotificationModel. Title and text go on the builder only when
 * present. The same model is then rendered twice into RemoteViews: once with the short layout as
 * the collapsed view, and once with the normal layout as the expanded view. fillViews reveals each
 * layout section only when its part of the model is non-null, so both views show the same data.
 */
package app.notify;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.weather.module.common.base.notification.NotificationChannelType;
import app.weather.module.common.base.notification.NotificationLayoutStyle;
import app.weather.module.common.base.ui.res.core.R;
import app.framework.core.lib.base.util.AppContextProvider;

import java.text.MessageFormat;

public class BigPictureNotification extends NotificationStyle<NotificationModel> {

    public BigPictureNotification(NotificationModel model, NotificationChannelType channel) {
        super(model, channel);
    }

    @Override
    public void apply(Context context, NotificationCompat.Builder builder) {
        setStyle(new NotificationCompat.BigPictureStyle());
        NotificationModel m = getModel();
        String title = m.getTitle();
        // A null title or text is skipped rather than cleared, so whatever the builder already
        // held stays.
        if (title != null) {
            builder.setContentTitle(title);
        }
        String contextText = m.getContent();
        if (contextText != null) {
            builder.setContentText(contextText);
        }

        NotificationLayoutStyle style = style();
        // Two separate RemoteViews are needed because the collapsed and expanded views use
        // different layouts, and each is filled independently from the same model.
        builder.setCustomContentView(fillViews(m, createRemoteViews(style.getShortLayout())));
        builder.setCustomBigContentView(fillViews(m, createRemoteViews(style.getNormalLayout())));
    }

    private NotificationLayoutStyle style(){
        return NotificationLayoutStyle.BIG_PICTURE;
    }

    private RemoteViews createRemoteViews(int layout) {
        // Layouts are inflated from the app's own package, so the layout ids passed in must come
        // from its resources.
        return new RemoteViews(AppContextProvider.getPackageName(), layout);
    }

    /**
     * Only turns sections on: a section whose model part is null keeps the visibility its layout
     * declares. Returns the same RemoteViews it was given, after filling it.
     */
    private RemoteViews fillViews(NotificationModel m, RemoteViews remoteViews){
        final NotificationModel.Image image = m.getImage();
        if (image != null) {
            remoteViews.setViewVisibility(R.id.notify_image, View.VISIBLE);
            remoteViews.setImageViewBitmap(R.id.notify_image, image.getBitmap());
        }
        final NotificationModel.Quality quality = m.getQuality();
        if (quality != null) {
            remoteViews.setViewVisibility(R.id.notify_quality_layout, View.VISIBLE);
            // The value uses a one-argument pattern, and the description uses a two-argument
            // pattern filled with min and max.
            remoteViews.setTextViewText(R.id.notify_quality_value, MessageFormat.format(StringCodec.decode(""), quality.getValue()));
            remoteViews.setTextViewText(R.id.notify_quality_desc, MessageFormat.format(StringCodec.decode(""), quality.getMinValue(), quality.getMaxValue()));
        }
        final NotificationModel.Suggest suggest = m.getSuggest();
        if (suggest != null) {
            remoteViews.setViewVisibility(R.id.notify_suggest_layout, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notify_suggest_divider, View.VISIBLE);
            remoteViews.setTextViewText(R.id.notify_suggest_title, suggest.getTitle());
            remoteViews.setTextViewText(R.id.notify_suggest_content, suggest.getContent());
            remoteViews.setTextViewText(R.id.notify_suggest_detail, suggest.getDetail());
        }
        final NotificationModel.Alarm alarm = m.getAlarm();
        final NotificationModel.Warning warn = m.getWarning();
        // Alarm takes precedence. With both alarm and warning present, only the alarm text shows,
        // plus the alert icon when hasIcon is true. An alarm alone shows its text without the
        // icon, and a warning alone shows its own text.
        if (alarm != null && warn != null){
            remoteViews.setViewVisibility(R.id.notify_alert, View.VISIBLE);
            remoteViews.setTextViewText(R.id.notify_alert, alarm.getText());
            if (alarm.hasIcon()){
                // Only the start slot gets a drawable; zero leaves the other three slots empty.
                remoteViews.setTextViewCompoundDrawables(R.id.notify_alert, R.drawable.ic_notify_alert, 0, 0, 0);
            }
        } else if (alarm != null) {
            remoteViews.setViewVisibility(R.id.notify_alert, View.VISIBLE);
            remoteViews.setTextViewText(R.id.notify_alert, alarm.getText());
        } else if (warn != null){
            remoteViews.setViewVisibility(R.id.notify_alert, View.VISIBLE);
            remoteViews.setTextViewText(R.id.notify_alert, warn.getText());
        }

        final NotificationModel.Air air = m.getAir();
        final NotificationModel.Compare compare = m.getCompare();
        // Compare and air share the same space. Compare wins when present and hides the air view;
        // air shows only when compare is null, and then it hides the compare layout.
        if (compare != null){
            remoteViews.setViewVisibility(R.id.notify_compare_layout, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notify_air, View.GONE);
            remoteViews.setTextViewText(R.id.notify_compare_text, compare.getText());
            remoteViews.setImageViewResource(R.id.notify_compare_start_icon, compare.getStartIconRes());
            remoteViews.setImageViewResource(R.id.notify_compare_end_icon, compare.getEndIconRes());
        } else if (air != null){
            remoteViews.setViewVisibility(R.id.notify_air, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notify_compare_layout, View.GONE);
            remoteViews.setTextViewText(R.id.notify_air, MessageFormat.format(StringCodec.decode(""), air.getLabel(), air.getValue()));
            remoteViews.setTextViewCompoundDrawables(R.id.notify_air, air.getIconRes(), 0, 0, 0);
        }
        return remoteViews;
    }
}
