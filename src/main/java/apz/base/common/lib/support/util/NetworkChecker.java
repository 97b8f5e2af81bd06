/*
 * Asks the system ConnectivityManager, through the app context, whether the active network is
 * connected.
 */
package apz.base.common.lib.support.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.framework.core.lib.base.util.AppContextProvider;

/** Whether the device has a connected network. */
public class NetworkChecker {

    public static boolean isAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContextProvider.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network both count as unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
