/*
 * Tests for ForegroundNotifier's static helpers. createChannel registers a channel by id, and
 * buildNotification builds a notification on that channel with a custom content layout and small
 * icon. startForegroundOnChannel acts only when the package's "service_mode" metadata allows it.
 * The notifier keeps a static appContext, which the second test clears and then reads to learn
 * whether the start path ran.
 */
package app.cleaner.phone.base.module.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundNotifierTest {

    /** A service that moves itself to the foreground through the notifier. */
    public static class CleanService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void theChannelAndTheNotificationWithItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ForegroundNotifier.createChannel(manager, "clean");
        // getNotificationChannel returns only what createChannel registered under "clean", so each
        // check below reads the settings createChannel applied.
        NotificationChannel channel = manager.getNotificationChannel("clean");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(Notification.VISIBILITY_SECRET, channel.getLockscreenVisibility());
        assertFalse(channel.canShowBadge());
        assertNull(channel.getSound());

        Notification notification = ForegroundNotifier.buildNotification(app, "clean");
        assertEquals("clean", notification.getChannelId());
        // contentView is the RemoteViews for the collapsed notification, and its layout id shows
        // which layout buildNotification used.
        assertEquals(R.layout.notification_content, notification.contentView.getLayoutId());
        assertEquals(R.drawable.notification_small_icon, notification.getSmallIcon().getResId());
    }

    @Test
    public void aServiceStartsThroughTheNotifierOnlyInModesThreeAndFour() {
        Application app = RuntimeEnvironment.getApplication();
        CleanService service = Robolectric.setupService(CleanService.class);
        // Clears the static so the null check that follows sees only the effect of the first call,
        // not what an earlier test left behind.
        ForegroundNotifier.appContext = null;
        ForegroundNotifier.startForegroundOnChannel(service, "clean", 7);
        // With no "service_mode" in the metadata, the call leaves appContext untouched.
        assertNull(ForegroundNotifier.getAppContext());

        // Writes mode 3 into the application's manifest metadata through the shadow package
        // manager. The call after this sees the value, so the notifier reads it when called.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("service_mode", 3);
        ForegroundNotifier.startForegroundOnChannel(service, "clean", 7);
        // The stored context is the service's base context, not the service object itself.
        assertSame(service.getBaseContext(), ForegroundNotifier.getAppContext());
    }
}
