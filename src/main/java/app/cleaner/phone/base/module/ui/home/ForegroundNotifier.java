/*
 * Puts a foreground service into the foreground with a notification and removes that notification
 * again later. Either start method stores the service's base context in appContext, makes sure the
 * notification channel exists through createChannel, and passes the notification from
 * buildNotification to Service.startForeground. The notification is removed later by
 * cancelNotification or by sending the static handler a message whose what equals NOTIFICATION_ID.
 * Both removal paths read appContext, so they only act after a start method has run.
 */
package app.cleaner.phone.base.module.ui.home;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.client.core.base.module.res.AppResources;

import common.ServiceMode;
import app.notify.StringCodec;

public final class ForegroundNotifier {

    /**
     * Channel id that startForegroundDefault uses; startForegroundOnChannel takes its channel id
     * from the caller instead.
     */
    public static final String CHANNEL_ID = StringCodec.decode("");
    public static final int NOTIFICATION_ID = 10086;

    /**
     * Written only by the two start methods and read by both cancel paths through getAppContext;
     * it stays null until a start method has run.
     */
    public static Context appContext;

    /**
     * Created once at class initialization with the no-argument constructor, so it is bound to the
     * Looper of the thread that first loads the class. Only a message whose what equals
     * NOTIFICATION_ID cancels the notification; any other value only reaches super.
     */
    public static Handler notificationHandler= new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==NOTIFICATION_ID){
                try {
                    // Skips the cancel when no start method has stored a context yet.
                    if (getAppContext()!=null) {
                        NotificationManager notificationManager = (NotificationManager) getAppContext().getSystemService(StringCodec.decode(""));
                        if (notificationManager !=null){
                            //将通知移除
                            notificationManager.cancel(NOTIFICATION_ID);

                        }
                    }
                }catch(Throwable t){
                    t.printStackTrace();
                }

            }
        }
    };

    /**
     * Cancels synchronously on the caller's thread, with no null check on the context; if no start
     * method has run, the resulting exception is caught below and nothing is cancelled.
     */
    public static void cancelNotification(){
        try {
            NotificationManager notificationManager = (NotificationManager) getAppContext().getSystemService(StringCodec.decode(""));
            if (notificationManager !=null){
                //将通知移除
                notificationManager.cancel(NOTIFICATION_ID);

            }
        }catch(Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * On API 26 and above, registers the channel only if the id is not already known to the
     * manager, so a second call with the same id changes nothing.
     */
    @Keep
    public static void createChannel(NotificationManager notificationManager, String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    StringCodec.decode(""),
                    android.app.NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(StringCodec.decode(""));
            // The channel is high importance but hidden on the lock screen, with no lights,
            // vibration, badge or sound, and it bypasses Do Not Disturb.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(false);
            // 关闭通知的铃声
            notificationChannel.setSound(null, null);
            notificationChannel.setBypassDnd(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Builds the notification from the drawable and custom layout in AppResources, shown through
     * RemoteViews in the app's own package.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Notification buildNotification(Context context, String channelId) {
        Notification.Builder builder = new Notification.Builder(context, channelId);
        builder.setSmallIcon(AppResources.drawable.notification_small_icon);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AppResources.layout.notification_content);
        builder.setContent(remoteViews);
        // Auto-cancel together with a non-ongoing flag means a tap on the notification removes it.
        builder.setAutoCancel(true);

        builder.setOngoing(false);

        return builder.build();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Starts the service in the foreground on CHANNEL_ID. Any failure is printed and swallowed, so
     * the service may stay in the background with no error reaching the caller.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startForegroundDefault(Service service, int notificationId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            // Stored before the notification is built so that the cancel paths can later reach the
            // same NotificationManager.
            appContext = service.getBaseContext();
            NotificationManager notificationManager = (NotificationManager) appContext
                    .getSystemService(StringCodec.decode(""));
            String defaultChannelId = CHANNEL_ID;
            createChannel(notificationManager, defaultChannelId);
            Notification notification = buildNotification(appContext, defaultChannelId);
            if (notification != null) {
                service.startForeground(notificationId, notification);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless ServiceMode.getMode() returns 3 or 4; otherwise it does the same as
     * startForegroundDefault, but on the channel id the caller passes.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startForegroundOnChannel(Service service, String channelId, int notificationId) {
        if (ServiceMode.getMode() !=4 && ServiceMode.getMode() !=3){
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        try {
            appContext = service.getBaseContext();
            NotificationManager notificationManager = (NotificationManager) appContext
                    .getSystemService(StringCodec.decode(""));
            createChannel(notificationManager, channelId);
            Notification notification = buildNotification(appContext, channelId);
            if (notification != null) {
                service.startForeground(notificationId, notification);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
        countToTwentySeven();
    }

    /**
     * Repeats the simple class name twice, e.g. ForegroundNotifier gives
     * ForegroundNotifierForegroundNotifier; an empty name stays empty.
     */
    public String getDoubledSimpleName() {
        getRepeatedSimpleName();
        String simpleTag = getClass().getSimpleName();
        return !simpleTag.isEmpty() ? simpleTag + simpleTag : simpleTag;
    }

    public String getRepeatedSimpleName() {
        String simpleTag = getClass().getSimpleName();
        return !simpleTag.isEmpty() ? simpleTag + simpleTag : simpleTag;
    }

    public void countToTwentySeven() {
        for (int i = 0; i < 27; i++) {
        }
    }

    public void countToNinetyFour() {
        for (int i = 0; i < 94; i++) {
        }
    }

    public void countToFiftySeven() {
        for (int i = 0; i < 57; i++) {
        }
    }


}
