package app.client.core.module.main.util.context.helper;

import androidx.lifecycle.Lifecycle;

import app.client.core.module.main.host.LifecycleHost;

/** Whether an ad may be shown over a screen: only while the screen is in the foreground. */
public class AdChecker {

    public static boolean canShow(LifecycleHost host) {
        return host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
