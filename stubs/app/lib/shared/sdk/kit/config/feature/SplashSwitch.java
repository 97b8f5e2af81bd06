package app.lib.shared.sdk.kit.config.feature;

import app.client.core.module.main.host.LifecycleHost;

/**
 * Stand-in for the remote configuration's switch of the follow-up splash: the configuration
 * service is not part of this build, so the switch is off and show does nothing.
 */
public class SplashSwitch {

    public static boolean isEnabled() {
        return false;
    }

    public static void show(LifecycleHost host) {
    }
}
