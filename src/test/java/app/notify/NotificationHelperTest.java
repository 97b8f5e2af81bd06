/*
 * Tests NotificationHelper against Robolectric's notification manager. Each test clears the
 * helper's static instance, posts weather or push models, and then inspects what the manager
 * holds. Weather notifications go on the weather_resident channel under NOTIFICATION_ID unless the
 * model carries its own id. Push notifications go on weather_push under their own id or under one
 * taken from the clock. The tests also cover the restricted_channel metadata flag, cancelling,
 * disabled notifications and channel creation.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.weather.module.common.base.ui.res.core.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void freshHelper() throws Exception {
        app = RuntimeEnvironment.getApplication();
        manager = app.getSystemService(NotificationManager.class);
        // Nulls the private static instance field by reflection before each test, so a helper
        // built in an earlier test is not reused.
        Field instance = NotificationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Builds a model with a title, a temperature, a 4x4 image, a suggestion, an active alarm and
     * an air entry, leaving its other optional parts null; a null id means the default
     * NOTIFICATION_ID is used.
     */
    private static NotificationModel weather(Integer id) {
        return new NotificationModel(id, "Sunny", "25°", new NotificationModel.Image(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)),
                null, new NotificationModel.Suggest("Outdoors", "Good day for a walk", "UV moderate"),
                new NotificationModel.Alarm("Heat alarm", true), null, new NotificationModel.Air("AQI", 42, R.drawable.ic_notify_alert), null);
    }

    /**
     * Applies the RemoteViews to a real view tree under a FrameLayout so that their visibility and
     * text can be read.
     */
    private View inflate(android.widget.RemoteViews views) {
        return views.apply(app, new FrameLayout(app));
    }

    @Test
    public void weatherNotificationShowsTheModelOnTheResidentChannel() {
        NotificationHelper.getInstance().notifyWeather(weather(null));

        Notification posted = shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID);
        assertNotNull(posted);
        assertEquals("weather_resident", posted.getChannelId());
        assertEquals("Sunny", posted.extras.getString(Notification.EXTRA_TITLE));
        // The collapsed and the expanded layouts must both show the same content: the image and
        // air parts visible, the suggestion and alarm text filled in, and the quality and compare
        // layouts gone.
        for (android.widget.RemoteViews views : new android.widget.RemoteViews[]{posted.contentView, posted.bigContentView}) {
            View shown = inflate(views);
            assertEquals(View.VISIBLE, shown.findViewById(R.id.notify_image).getVisibility());
            assertEquals("Good day for a walk", ((TextView) shown.findViewById(R.id.notify_suggest_content)).getText().toString());
            assertEquals("Heat alarm", ((TextView) shown.findViewById(R.id.notify_alert)).getText().toString());
            assertEquals(View.VISIBLE, shown.findViewById(R.id.notify_air).getVisibility());
            assertEquals(View.GONE, shown.findViewById(R.id.notify_quality_layout).getVisibility());
            assertEquals(View.GONE, shown.findViewById(R.id.notify_compare_layout).getVisibility());
        }

        // A non-null id in the model replaces NOTIFICATION_ID as the id of the posted
        // notification.
        NotificationHelper.getInstance().notifyWeather(weather(7));
        assertNotNull(shadowOf(manager).getNotification(7));
    }

    @Test
    public void weatherNotificationIsDroppedOnARestrictedChannelWhileTheSwitchIsUnset() throws Exception {
        // Sets restricted_channel to true in the app's manifest metadata; with no switch stored,
        // the helper must post nothing at all.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        Bundle meta = info.metaData != null ? info.metaData : (info.metaData = new Bundle());
        meta.putBoolean("restricted_channel", true);

        NotificationHelper.getInstance().notifyWeather(weather(null));

        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void pushNotificationUsesItsOwnIdOrATimeBasedOne() {
        NotificationHelper.getInstance().notifyPush(new PushModel("News", "Rain tomorrow", 55));
        // The clock is read between the two posts, so the second, id-less notification's id must
        // come from a time close to this reading.
        long before = System.currentTimeMillis();
        NotificationHelper.getInstance().notifyPush(new PushModel("News", "Wind later", null));

        Notification own = shadowOf(manager).getNotification(55);
        assertEquals("weather_push", own.getChannelId());
        assertEquals("Rain tomorrow", own.extras.getString(Notification.EXTRA_TEXT));
        StatusBarNotification[] active = manager.getActiveNotifications();
        assertEquals(2, active.length);
        // Picks whichever active id is not 55; the (int) cast keeps the low 32 bits of the
        // millisecond time, and that id must lie within 60000 of the cast value.
        int other = active[0].getId() == 55 ? active[1].getId() : active[0].getId();
        assertTrue(Math.abs(other - (int) before) < 60_000);
    }

    @Test
    public void cancelRemovesAndPostingWaitsForNotificationsToBeEnabled() {
        NotificationHelper helper = NotificationHelper.getInstance();
        helper.notifyWeather(weather(null));
        helper.notifyWeather(weather(3));
        // cancelDefault removes the post under NOTIFICATION_ID and cancelNotification(3) the one
        // with id 3, which leaves the manager empty.
        helper.cancelDefault();
        helper.cancelNotification(3);
        assertEquals(0, shadowOf(manager).size());

        // With notifications turned off at the manager, a weather post must not appear under
        // NOTIFICATION_ID.
        shadowOf(manager).setNotificationsEnabled(false);
        helper.notifyWeather(weather(null));
        assertNull(shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID));
    }

    @Test
    public void enabledChannelsExistOnceTheHelperIsCreated() {
        // Creating the helper, with nothing posted, must be enough to register both channels.
        NotificationHelper.getInstance();

        assertNotNull(manager.getNotificationChannel("weather_resident"));
        assertNotNull(manager.getNotificationChannel("weather_push"));
    }
}
