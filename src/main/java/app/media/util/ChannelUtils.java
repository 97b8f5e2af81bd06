package app.media.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.framework.core.lib.base.util.AppContextProvider;

/** The app's distribution channel and its switches, from the manifest's meta-data. */
public class ChannelUtils {

    private static Bundle metaData(Context context) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data != null ? data : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public static String getChannel(Context context) {
        return metaData(context).getString("channel", "");
    }

    public static boolean isChannel(String channel) {
        return getChannel(AppContextProvider.getContext()).equals(channel);
    }

    /** A feature is on unless the manifest turns it off. */
    public static boolean isFeatureOn(String feature) {
        return metaData(AppContextProvider.getContext()).getBoolean(feature, true);
    }

    /** A channel whose store limits resident notifications, as the manifest says. */
    public static boolean isRestrictedChannel() {
        return metaData(AppContextProvider.getContext()).getBoolean("restricted_channel", false);
    }

    public static boolean isPrivacyEnabled() {
        return metaData(AppContextProvider.getContext()).getBoolean("privacy", false);
    }
}
