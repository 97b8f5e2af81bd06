/*
 * Tracks the front activity for the whole process. setup registers the one shared instance for
 * activity callbacks, a resume makes that activity the top, and destroying the top activity clears
 * it. teardown unregisters and forgets the top.
 */
package app.main.core.module.feature.media.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Follows the app's activities: the one in front is the last one resumed. */
public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static final AppLifecycleManager instance = new AppLifecycleManager();
    private Application application;
    private Activity topActivity;

    public static AppLifecycleManager getInstance() {
        return instance;
    }

    public void setup(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Needs setup to have run first, since application is null until then.
     */
    public void teardown() {
        application.unregisterActivityLifecycleCallbacks(this);
        topActivity = null;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { topActivity = activity; }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    /**
     * Pausing or stopping never clears the top, and only destroying the top activity itself does.
     * With A then B resumed, destroying B leaves the top null until A resumes again.
     */
    @Override public void onActivityDestroyed(Activity activity) {
        if (topActivity == activity) {
            topActivity = null;
        }
    }
}
