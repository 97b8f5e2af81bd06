/*
 * Stores and reads app settings through the get and put methods inherited from PrefsBase, with
 * each key built from StringCipher.of at call time. The class keeps no fields of its own, so all
 * state lives in the backing store. Most methods are plain typed getters and setters. Others add
 * logic on top: one-shot flags, round-robin pickers that persist a counter, counters keyed by the
 * current date, and Gson round-trips for string lists and UserInfo.
 */
package app.core.lib.shared.module.data.storage.prefs;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.calendar.client.core.module.platform.entry.SplashTipConfig;
import app.calendar.client.core.module.platform.entry.TipConfig;
import app.core.lib.shared.module.util.MaybeValue;
import app.core.lib.shared.module.platform.device.context.ContextKeys;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.notify.AppLogger;
import app.notify.PrefsBase;
import app.notify.StringCipher;
import app.notify.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppPrefs extends PrefsBase {
    /**
     * Supplies the store name to PrefsBase, taken from StringCipher.of like every key here.
     */
    @Override
    @NonNull
    public String getName() {
        return StringCipher.of("");
    }

    public long getSplashTime() {
        return getLong(StringCipher.of(""), 0);
    }

    public void setSplashTime(long time) {
        put(StringCipher.of(""), time);
    }

    /**
     * Only the wrapped value string is stored; getPrimaryHost rebuilds a TipConfig from it and
     * falls back to an empty string when nothing is stored.
     */
    public void saveHost(TipConfig host) {
        put(StringCipher.of(""), host.value);
    }

    public TipConfig getPrimaryHost() {
        return new TipConfig(getString(StringCipher.of(""), ""));
    }

    public String getSessionId() {
        return getString(StringCipher.of(""));
    }

    public boolean isAutoPlay() {
        return getBoolean(StringCipher.of(""), false);
    }

    public String getUserName() {
        return getString(StringCipher.of(""));
    }

    @Nullable
    public String getAdId() {
        return getString(StringCipher.of(""), null);
    }

    public String getLabelOne() {
        getLabelFour();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        StringBuilder builder = new StringBuilder();
        builder.append(simpleName);
        builder.append(simpleName);
        return builder.toString();
    }

    public String getLabelTwo() {
        String simpleName = getLabelOne();
        simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        StringBuilder builder = new StringBuilder();
        builder.append(simpleName);
        builder.append(simpleName);
        return builder.toString();
    }

    public String getLabelThree() {
        String simpleName = getLabelFive();
        simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        StringBuilder builder = new StringBuilder();
        builder.append(simpleName);
        builder.append(simpleName);
        return builder.toString();
    }

    public String getLabelFour() {
        String simpleName = getLabelThree();
        simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        StringBuilder builder = new StringBuilder();
        builder.append(simpleName);
        builder.append(simpleName);
        return builder.toString();
    }

    public String getLabelFive() {
        String simpleName = getLabelThree();
        simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        StringBuilder builder = new StringBuilder();
        builder.append(simpleName);
        builder.append(simpleName);
        return builder.toString();
    }

    // Hands out the items in turn, keeping a separate counter per salt.
    public <T> T nextItem(String salt, List<T> items, T fallback) {
        if (items == null || items.size() == 0) return fallback;
        int idx = getInt(StringCipher.of("") + salt, 0);
        put(StringCipher.of("") + salt, idx + 1);
        return items.get(idx % items.size());
    }

    @Nullable
    public String getPushToken() {
        return getString(StringCipher.of(""), null);
    }

    public void setPushToken(String token) {
        put(StringCipher.of(""), token);
    }

    public void setFeatureEnabled(boolean on) {
        put(StringCipher.of(""), on);
    }

    public boolean isFeatureEnabled() {
        return getBoolean(StringCipher.of(""), false);
    }

    public String getChannel() {
        return getString(StringCipher.of(""), "");
    }

    public void setChannel(String value) {
        put(StringCipher.of(""), value);
    }

    public String getDeviceId() {
        return getString(StringCipher.of(""), "");
    }

    public void setDeviceId(String id) {
        put(StringCipher.of(""), id);
    }

    public String getTagName() {
        return getString(StringCipher.of(""));
    }

    public void setTagName(String value) {
        put(StringCipher.of(""), value);
    }

    public String getUserPhone() {
        return getString(StringCipher.of(""));
    }

    public String getAvatarUrl() {
        return getString(StringCipher.of(""));
    }

    public void setAvatarUrl(String url) {
        put(StringCipher.of(""), url);
    }

    public void setNickname(String nickname) {
        put(StringCipher.of(""), nickname);
    }

    public void setSessionId(String id) {
        put(StringCipher.of(""), id);
    }

    public void setUserName(String value) {
        put(StringCipher.of(""), value);
    }

    public void setUserPhone(String phone) {
        put(StringCipher.of(""), phone);
    }

    public boolean isMuted() {
        return getBoolean(StringCipher.of(""), false);
    }

    /**
     * Reads the flag with a default of true, so an unset flag reports true. When it is true, false
     * is written back before returning, so only the first call in this state gets true. The other
     * consume methods below follow the same pattern.
     */
    public boolean consumeWelcomeShown() {
        boolean shown = getBoolean(StringCipher.of(""), true);
        if (shown)
            put(StringCipher.of(""), false);
        return shown;
    }

    /**
     * Gson turns a null list into the JSON text null, which a reader such as nextRotatedUrl parses
     * back to null and treats as an empty list.
     */
    public void saveHostList(List<String> hosts) {
        put(StringCipher.of(""), new Gson().toJson(hosts));
    }

    public boolean consumeBannerShown() {
        boolean shown = getBoolean(StringCipher.of(""), true);
        if (shown)
            put(StringCipher.of(""), false);
        return shown;
    }

    public boolean consumeTipShown() {
        boolean shown = getBoolean(StringCipher.of(""), true);
        if (shown)
            put(StringCipher.of(""), false);
        return shown;
    }

    public void setInstallTime(long time) {
        put(StringCipher.of(""), time);
    }

    /**
     * The argument is stored unchanged; no difference from local time is computed here.
     */
    public void setServerTimeOffset(long serverTime) {
        put(StringCipher.of(""), serverTime);
    }

    public String getLanguage() {
        return getString(StringCipher.of(""));
    }

    public void markOnboardingDone() {
        put(StringCipher.of(""), true);
    }

    public void setTheme(String theme) {
        put(StringCipher.of(""), theme);
    }

    public boolean consumeGuideShown() {
        boolean shown = getBoolean(StringCipher.of(""), true);
        if (shown)
            put(StringCipher.of(""), false);
        return shown;
    }

    public void saveTagList(List<String> tags) {
        put(StringCipher.of(""), new Gson().toJson(tags));
    }

    public String getNickname() {
        return getString(StringCipher.of(""));
    }

    /**
     * The default of -1 lets callers tell an unset version code apart from any stored one.
     */
    public int getVersionCode() {
        return getInt(StringCipher.of(""), -1);
    }

    public String getCountryCode() {
        return getString(StringCipher.of(""));
    }

    public String getBaseUrl() {
        return getString(StringCipher.of(""));
    }

    public void saveToken(SplashTipConfig token) {
        put(StringCipher.of(""), token.value);
    }

    public void setLocale(String locale) {
        put(StringCipher.of(""), locale);
    }

    @Nullable
    public String getOaid() {
        return getString(StringCipher.of(""), null);
    }

    public void setSignKey(String key) {
        put(StringCipher.of(""), key);
    }

    public void setVersionCode(int code) {
        put(StringCipher.of(""), code);
    }

    public SplashTipConfig getToken() {
        return new SplashTipConfig(getString(StringCipher.of(""), ""));
    }

    /**
     * The key is a prefix plus today's date, formatted with a pattern from StringCipher.of and
     * Locale.CHINESE. Each distinct date string therefore has its own counter, and a date with no
     * stored entry reads as 0. Counters for earlier dates stay in the store.
     */
    public int getTodayCount() {
        return getInt(StringCipher.of("") + new SimpleDateFormat(StringCipher.of(""), Locale.CHINESE).format(new Date()), 0);
    }

    public boolean consumeSplashShown() {
        boolean shown = getBoolean(StringCipher.of(""), true);
        if (shown)
            put(StringCipher.of(""), false);
        return shown;
    }

    public String getSignKey() {
        return getString(StringCipher.of(""));
    }

    public long getInstallTime() {
        return getLong(StringCipher.of(""), 0);
    }

    /**
     * An unset or empty value yields an empty MaybeValue. Malformed JSON is caught, its stack
     * trace is printed, and the method also returns empty instead of throwing.
     */
    public MaybeValue<UserInfo> getUserInfo() {
        String json = getString(StringCipher.of(""));
        if (TextUtils.isEmpty(json)) return MaybeValue.empty();
        try {
            return MaybeValue.of(new Gson().fromJson(json, UserInfo.class));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return MaybeValue.empty();
        }
    }

    public void saveUserInfo(UserInfo info) {
        // A null info is ignored, so a stored UserInfo is never replaced by the JSON text null.
        if (info == null) return;
        put(StringCipher.of(""), new Gson().toJson(info));
    }

    /**
     * Builds the same date-keyed name as getTodayCount, then reads and rewrites it. The read and
     * write are separate calls, so two concurrent callers can both write the same count.
     */
    public void incrementTodayCount() {
        String key = StringCipher.of("") + new SimpleDateFormat(StringCipher.of(""), Locale.CHINESE).format(new Date());
        int previous = getInt(key, 0);
        put(key, previous + 1);
    }

    public void saveLastActiveTime() {
        put(StringCipher.of(""), System.currentTimeMillis());
    }

    /**
     * Reads a JSON string array and returns its entries in turn, using a stored index that grows
     * by one on each call. For example, with two URLs and a stored index of 3, it stores 4 and
     * returns list.get(1). An unset value, the JSON text null, or an empty array returns a
     * TipConfig with an empty string and leaves the index unchanged. Malformed JSON is not caught
     * here, so Gson's exception reaches the caller.
     */
    public TipConfig nextRotatedUrl() {
        String json = getString(StringCipher.of(""));
        if (TextUtils.isEmpty(json)) return new TipConfig("");
        List<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list == null || list.size() == 0) return new TipConfig("");
        int index = getInt(StringCipher.of(""), 0);
        put(StringCipher.of(""), index + 1);
        return new TipConfig(list.get(index % list.size()));
    }

    public void setNotifyEnabled(boolean on) {
        put(StringCipher.of(""), on);
    }

    /**
     * Works the same way as nextRotatedUrl, but wraps the picked entry in a SplashTipConfig. Its
     * read passes an explicit empty default.
     */
    public SplashTipConfig nextToken() {
        String json = getString(StringCipher.of(""), "");
        if (TextUtils.isEmpty(json)) return new SplashTipConfig("");
        List<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list == null || list.size() == 0) return new SplashTipConfig("");
        int index = getInt(StringCipher.of(""), 0);
        put(StringCipher.of(""), index + 1);
        return new SplashTipConfig(list.get(index % list.size()));
    }

    public long getLastUpdateTime() {
        return getLong(StringCipher.of(""), 0);
    }

    public String getLabelFiveSafe() {
        return getString(StringCipher.of(""), "");
    }

    public String getSecretKeyName() {
        return getString(StringCipher.of(""));
    }

    public void setLanguage(String lang) {
        put(StringCipher.of(""), lang);
    }

    public String getAppVersionName() {
        return getString(StringCipher.of(""));
    }

    /**
     * The key is suffixed with ContextKeys.suffix(context), so acceptance is tracked per suffix. A
     * flag is only seen if setPrivacyAccepted was called with a context that produces the same
     * suffix.
     */
    public boolean isPrivacyAccepted(Context context) {
        return getBoolean(StringCipher.of("") + ContextKeys.suffix(context), false);
    }

    public void setSessionToken(String token) {
        put(StringCipher.of(""), token);
    }

    public void setCountryCode(String code) {
        put(StringCipher.of(""), code);
    }

    /**
     * When nothing is stored, the default is 60 if AppLogger reports debug mode and 600 otherwise.
     * The value is read at call time, so toggling debug mode changes the default.
     */
    public int getRefreshInterval() {
        return getInt(StringCipher.of(""), AppLogger.getInstance().isDebugMode() ? 60 : 600);
    }

    public void setOaid(String oaid) {
        put(StringCipher.of(""), oaid);
    }

    public void setBaseUrl(String url) {
        put(StringCipher.of(""), url);
    }

    public void setAppVersionName(String version) {
        put(StringCipher.of(""), version);
    }

    public String getPackageTag() {
        return getString(StringCipher.of(""), "");
    }

    public void setPrivacyAccepted(Context context, boolean accepted) {
        put(StringCipher.of("") + ContextKeys.suffix(context), accepted);
    }

    public void setRefreshInterval(int seconds) {
        put(StringCipher.of(""), seconds);
    }

    public void setAdId(String id) {
        put(StringCipher.of(""), id);
    }

    public long getLastLoginTime() {
        return getLong(StringCipher.of(""));
    }

    public void warmUp() {
        for (int i = 0; i < 75; i++) ;
    }
}
