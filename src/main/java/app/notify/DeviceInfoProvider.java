/*
 * Supplies ApiHeader values. It gathers device identifiers, app version, client and channel
 * details into one map, signs that map with the app key, serializes it to JSON with Gson, and
 * encrypts the JSON with a key derived from the app id and key. get returns only the app id, the
 * encrypted payload and one copied plain entry. Identifier lookups that lack permission or throw
 * fall back to empty strings or a stored random UUID instead of failing.
 */
package app.notify;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.weather.module.common.base.storage.prefs.util.PrefsUtils;
import app.media.util.ChannelUtils;
import app.weather.module.common.base.security.sign.SignUtils;
import app.framework.core.lib.base.util.AppContextProvider;
import com.blankj.utilcode.util.DeviceUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceInfoProvider implements ApiHeader {
    private int appId = 0;
    private String appKey = StringCodec.decode("");

    private String getAndroidId() {
        String androidId = Settings.Secure.getString(AppContextProvider.getContext().getContentResolver(), StringCodec.decode(""));
        // Null becomes an empty string, so the later hashCode call and map entries never see null.
        return androidId == null ? "" : androidId;
    }

    private String getStoredId() {
        return PrefsUtils.getString(StringCodec.decode(""), "");
    }

    @SuppressLint("MissingPermission")
    private String getDeviceMac() {
        String mac = "";
        try {
            // The MAC is read only when the decoded permission is granted; a denial or any
            // exception leaves the empty string.
            if (ContextCompat.checkSelfPermission(
                    AppContextProvider.getContext(),
                    StringCodec.decode("")) == PackageManager.PERMISSION_GRANTED) {
                mac = DeviceUtils.getMacAddress();
            }
        } catch (Exception e) {
            //没有获取到mac地址
        }
        return mac;
    }

    private Map<String, String> buildParams(int APP_ID, String APP_KEY) {
        Map<String, String> params = new HashMap<>();

        params.put(StringCodec.decode(""), String.valueOf(Clock.Companion.currentTime()));
        params.put(StringCodec.decode(""), String.valueOf(APP_ID));
        params.put(StringCodec.decode(""), getDeviceMac());
        params.put(StringCodec.decode(""), getStoredId());
        params.put(StringCodec.decode(""), getDeviceUuid());
        params.put(StringCodec.decode(""), getAndroidId());
        params.put(StringCodec.decode(""), AppContextProvider.getVersionName());
        params.put(StringCodec.decode(""), String.valueOf(AppContextProvider.getVersionCode()));
        params.put(StringCodec.decode(""), String.valueOf(ClientInfo.getId()));
        params.put(StringCodec.decode(""), ClientInfo.getName());
        params.put(StringCodec.decode(""), ChannelUtils.getChannel(AppContextProvider.getContext()));
        // The signature is computed over the entries added so far and then stored in the same map,
        // so any entry added after this line would not be covered by it.
        params.put(StringCodec.decode(""), SignUtils.sign(params, APP_KEY));

        String key = SignUtils.deriveKey(APP_ID, APP_KEY);
        String json = new Gson().toJson(params);
        String data = SignUtils.encrypt(key, json);

        Map<String, String> finalParams = new HashMap<>();
        finalParams.put(StringCodec.decode(""), String.valueOf(APP_ID));
        finalParams.put(StringCodec.decode(""), data);
        // This one value is copied out in plain form alongside the encrypted data.
        finalParams.put(StringCodec.decode(""), params.get(StringCodec.decode("")));
        return finalParams;
    }

    @SuppressLint("MissingPermission")
    private String getDeviceUuid() {
        try {
            // Without the permission, a random UUID is created once and saved in preferences, so
            // later calls return the same value. An exception during the check yields an empty
            // string.
            if (ContextCompat.checkSelfPermission(
                    AppContextProvider.getContext(),
                    StringCodec.decode("")) != PackageManager.PERMISSION_GRANTED) {
                String deviceId = PrefsUtils.getString(StringCodec.decode(""), "");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = String.valueOf(UUID.randomUUID());
                    PrefsUtils.putString(StringCodec.decode(""), deviceId);
                }
                return deviceId;
            }
        } catch (Exception e) {
            return "";
        }

        String tmDevice, androidId, serial, uuid;
        try {
            TelephonyManager tm = (TelephonyManager) AppContextProvider.getContext().getSystemService(StringCodec.decode(""));
            // Concatenating with an empty string turns a null device id or serial into the text
            // null before hashing.
            tmDevice = "" + tm.getDeviceId();
            serial = "" + tm.getSimSerialNumber();
            androidId = getAndroidId();
            // The Android id hash forms the high 64 bits. The device id hash, shifted into the
            // upper half and ORed with the serial hash, forms the low 64 bits; for example, hashes
            // 1 and 2 give 4294967298.
            UUID deviceUuid = new UUID(
                    androidId.hashCode(),
                    ((long) tmDevice.hashCode() << 32) | serial.hashCode());
            uuid = deviceUuid.toString();
        } catch (Exception e) {
            uuid = "";
        }
        return uuid;
    }

    @Override
    public Map<String, String> get() {
        return buildParams(appId, appKey);
    }
}
