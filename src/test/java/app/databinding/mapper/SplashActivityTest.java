/*
 * Drives SplashActivity through its lifecycle. The launcher intent resolves to it, create locks
 * portrait and ignores back, and resume shows a banner container and then the splash ad. A chain
 * of steps then runs, and its end finishes the activity. Other tests check that a launch that is
 * not its task's root finishes during create, and that launchSelf starts the screen with
 * FLAG_ACTIVITY_NEW_TASK.
 */
package app.databinding.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherIntentShowsTheSplashAdRunsTheChainAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch);
        SplashActivity activity = controller.get();
        // The app's launcher entry resolves to this activity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        controller.create();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Back is ignored while the splash runs, so the activity does not finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // the banner router's container, then the splash ad's container holding the ad
        assertEquals(2, content.getChildCount());
        assertEquals(1, ((ViewGroup) content.getChildAt(1)).getChildCount());
        // the insert ad of the chain's last step has a hidden (empty) unit id: it fails, the
        // step completes, and the chain's end closes the screen
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLaunchOverTheAppsRunningTaskFinishesAtOnce() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Not being task root means the app's task is already running underneath, so create
        // finishes at once.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void launchSelfStartsTheSplashScreenFromAnyContext() {
        SplashActivity.launchSelf();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // NEW_TASK is required because launchSelf starts the activity from a context that need not
        // be an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
