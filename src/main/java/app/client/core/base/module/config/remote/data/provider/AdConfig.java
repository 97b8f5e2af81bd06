package app.client.core.base.module.config.remote.data.provider;

import app.calendar.client.core.module.platform.entry.BaseApplication;

/** The ad unit ids that the app is set up with. */
public class AdConfig {
    private static final AdConfig instance = new AdConfig();

    public static AdConfig getInstance() {
        return instance;
    }

    /** The full-screen video unit id of the app's ad id config. */
    public String getRealityFullVideoAdUnitId() {
        return BaseApplication.getInstance().createAdIdConfig().getFullScreenVideoId();
    }
}
