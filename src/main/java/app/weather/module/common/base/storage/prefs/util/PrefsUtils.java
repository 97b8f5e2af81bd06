/*
 * Reads and writes string values in the default preferences store of SPUtils; getString hands back
 * defaultValue when the key has no stored value.
 */
package app.weather.module.common.base.storage.prefs.util;

import com.blankj.utilcode.util.SPUtils;

/** The app's default preferences. */
public class PrefsUtils {

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
