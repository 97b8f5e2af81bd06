/*
 * Checks NetworkUtils against Robolectric's shadowed connectivity, telephony and Wi-Fi services.
 * speedOn installs a connected active network of a given type and subtype, then asks for the
 * estimated speed, which comes back as a value with a unit. The tests check only a range for each
 * network kind, not an exact value. Unhandled subtypes, other network types and a missing network
 * read as an empty unit or zero speed.
 */
package app.cleaner.library.ui.core.feature.scan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The managers come from the same application passed to NetworkUtils, so changes made through
     * their shadows reach the code under test.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    private NetworkUtils.NetWork speedOn(int type, int subType) {
        // The arguments are the detailed state, type, subtype, availability and connected state.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
        return NetworkUtils.getCurrentNetworkSpeed(app);
    }

    @Test
    public void connectionSpeedOperatorSimSsidAndMobileData() {
        NetworkUtils.NetWork wifi = speedOn(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals("MB/s", wifi.getUnit());
        // Wi-Fi reports in MB/s, between 1 and 21 inclusive.
        assertTrue(wifi.getSpeed() >= 1 && wifi.getSpeed() <= 21);
        NetworkUtils.NetWork lte = speedOn(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("KB/s", lte.getUnit());
        // LTE reports in KB/s, between 400 and 900 inclusive.
        assertTrue(lte.getSpeed() >= 400 && lte.getSpeed() <= 900);

        shadowOf(telephony).setSimOperatorName("Carrier");
        assertEquals("Carrier", NetworkUtils.getOperatorName(app));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(NetworkUtils.isCanUseSim(app));

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("Home", NetworkUtils.getCurrentSSID(app));
    }

    @Test
    public void noNetworkAnUnlistedTypeAndNoSimReadNothing() {
        // The NR subtype is not among the handled mobile subtypes, so the unit comes back empty.
        assertEquals("", speedOn(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR).getUnit());
        // An Ethernet connection reads as zero speed; the delta of 0 requires exact equality.
        assertEquals(0, speedOn(ConnectivityManager.TYPE_ETHERNET, 0).getSpeed(), 0);
        // With no active network at all, the unit is empty as well.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("", NetworkUtils.getCurrentNetworkSpeed(app).getUnit());

        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(NetworkUtils.isCanUseSim(app));
        // With no active network and no SIM, both checks report false.
        assertFalse(NetworkUtils.getNetEnableStatus(app));
    }
}
