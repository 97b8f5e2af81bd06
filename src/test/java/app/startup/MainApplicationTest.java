/*
 * Exercises MainApplication as Robolectric's application. On start it fetches a config and user
 * info from the backend, sets up CleanScheduler, the SDK settings, data binding and ads, and
 * schedules daily reminder alarms. The tests wait for this background work with idleUntil. They
 * then drive the consent listener, the refresh broadcast, a reminder alarm and its notification,
 * and the application-scoped ViewModel store.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import com.androidweather.projects.zhiqing.R;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.databinding.mapper.SplashActivity;
import app.main.core.module.feature.control.holder.AdManagerHolder;
import app.main.core.module.feature.data.remote.request.UserInfoRequest;
import app.shared.base.framework.kit.clean.scheduler.CleanScheduler;
import backend.StandInBackend;
import notify.AgreementCallbacks;
import notify.AgreementManager;
import notify.PolicyHelper;
import notify.SdkSettings;
import notify.UserInfoHolder;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new StandInBackend();
        // The official channel's config gives a show count of 2 and an interval of 30, which
        // startup turns into 30000 milliseconds.
        backend.putConfig("official", 2, 30);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls the condition up to 100 times, each round sleeping 50 ms and then draining the main
     * looper, so background work and the main-thread callbacks it posts can finish; after about 5
     * seconds it asserts the condition, which fails the test if it still does not hold.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Compares objects through their Gson JSON form, so two different instances with the same
     * fields match.
     */
    private static String json(Object value) {
        return new Gson().toJson(value);
    }

    @Test
    public void hostStartsTheAppWhichFetchesConfigAndUserAndSetsUpItsServices() throws Exception {
        // Robolectric creates the application before the test body runs, so startup has already
        // begun here and the test only has to wait for it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        idleUntil(() -> CleanScheduler.getShowNum() == 2 && UserInfoRequest.loadUserInfo() != null);
        assertEquals(30000L, CleanScheduler.getShowInterval());
        assertNotNull(CleanScheduler.getEventReporter());
        assertTrue(json(UserInfoRequest.loadUserInfo()).contains("token"));
        assertEquals("official", SdkSettings.getChannel());
        assertEquals(R.layout.apzuliadlw, DataBindingUtil.getMapper().getLayoutId(""));
        assertTrue(AdManagerHolder.Companion.getInstance().getAdLoader().isLoaded());
    }

    @Test
    public void eachConsentOutcomeSetsTheUserInfoAndStatus() throws Exception {
        idleUntil(() -> UserInfoRequest.loadUserInfo() != null);
        String saved = json(UserInfoRequest.loadUserInfo());
        String empty = json(UserInfoHolder.getEmptyUserInfo());
        // Rejection, dismissal and detailed rejection must swap in the empty user info and clear
        // acceptance; agreement, error and cancel must restore the saved info and set acceptance
        // again.
        AgreementCallbacks.Listener listener = AgreementManager.getInstance().getListener();

        // Alternating the two kinds of outcome makes every call change the state, so a call that
        // did nothing would fail its assertion.
        listener.onRejected("", "", "", 0, 0, 0);
        assertEquals(empty, json(UserInfoHolder.Companion.getUserInfo()));
        assertTrue(!PolicyHelper.isAccepted());
        listener.onAgreed();
        assertEquals(saved, json(UserInfoHolder.Companion.getUserInfo()));
        assertTrue(PolicyHelper.isAccepted());
        listener.onDismiss();
        assertEquals(empty, json(UserInfoHolder.Companion.getUserInfo()));
        assertTrue(!PolicyHelper.isAccepted());
        listener.onError(1, 0);
        assertEquals(saved, json(UserInfoHolder.Companion.getUserInfo()));
        assertTrue(PolicyHelper.isAccepted());
        listener.onRejectedDetail("", "", "", 0);
        assertTrue(!PolicyHelper.isAccepted());
        listener.onCancel();
        assertEquals(saved, json(UserInfoHolder.Companion.getUserInfo()));
        assertTrue(PolicyHelper.isAccepted());
    }

    @Test
    public void refreshBroadcastFetchesSavesAndReappliesTheUserInfo() throws Exception {
        idleUntil(() -> UserInfoRequest.loadUserInfo() != null);
        // Clearing the preferences and the reporter first means both conditions below can only
        // hold again through the broadcast.
        SPUtils.getInstance().clear();
        CleanScheduler.setEventReporter(null);

        MainApplication.sendRefreshBroadcast();
        // The receiver saves the user, then re-applies the config, on its background thread.
        idleUntil(() -> UserInfoRequest.loadUserInfo() != null && CleanScheduler.getEventReporter() != null);
    }

    @Test
    public void dailyRemindersPostANotificationThatOpensTheTargetWhenAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Startup schedules exactly three repeating alarms, each with a one-day interval.
        assertEquals(3, scheduled.size());
        Set<String> times = new HashSet<>();
        Calendar at = Calendar.getInstance();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // Times are keyed as hour:minute without padding, so an alarm at 07:00 is recorded as
            // 7:0.
            times.add(at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }
        assertEquals(Set.of("7:0", "11:30", "19:0"), times);

        // Firing the first alarm's PendingIntent and idling the main looper lets its receiver post
        // a notification, and exactly one must appear.
        scheduled.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(R.drawable.apzudbdafbg, posted.get(0).getSmallIcon().getResId());

        // With overlay permission denied, tapping the notification starts nothing; once it is
        // granted, the tap starts SplashActivity with FLAG_ACTIVITY_NEW_TASK, which Android needs
        // when an activity is started from a non-activity context.
        ShadowSettings.setCanDrawOverlays(false);
        posted.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowSettings.setCanDrawOverlays(true);
        posted.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Two empty ViewModel classes used to check that the application's store keys its instances by
     * class.
     */
    public static class Counter extends ViewModel { }

    public static class Other extends ViewModel { }

    @Test
    public void applicationScopedViewModelsAreSharedPerClass() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Repeated calls for one class return the same instance, while another class gets an
        // instance of its own.
        Counter counter = app.getViewModelAtApplication(Counter.class);
        assertSame(counter, app.getViewModelAtApplication(Counter.class));
        assertNotSame(counter, app.getViewModelAtApplication(Other.class));
    }
}
