package app.client.sdk.base.core.data.config.tabs.adapter;

import android.content.Context;
import android.content.SharedPreferences;

/** The feed's ad settings, kept in the app's preferences. */
public class AdConfigManager {
    private final Config config;

    private AdConfigManager(Context context) {
        config = new Config(context.getSharedPreferences("ad_config", Context.MODE_PRIVATE));
    }

    public static AdConfigManager getInstance(Context context) {
        return new AdConfigManager(context);
    }

    public Config getConfig() {
        return config;
    }

    /** Which placements hide the content source's tab (key "source_tab_disabled_" + placement id). */
    public static class Config {
        private final SharedPreferences prefs;

        Config(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean isSourceTabDisabled(String placementId) {
            return prefs.getBoolean("source_tab_disabled_" + placementId, false);
        }
    }
}
