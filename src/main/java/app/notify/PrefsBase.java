/*
 * Each subclass names one private SharedPreferences file. Every getter and put reopens that file
 * through the app context, so nothing is cached here and instances with the same name share data.
 * Puts save with apply, which writes to disk in the background, and a read right after a put
 * already sees the new value in memory.
 */
package app.notify;

import android.content.Context;
import android.content.SharedPreferences;

import app.framework.core.lib.base.util.AppContextProvider;

/** Typed values kept in the app's preferences file that {@link #getName} names. */
public abstract class PrefsBase {

    public abstract String getName();

    /**
     * getSharedPreferences returns the same cached object for a name within the process, so
     * calling it on each access does not reload the file.
     */
    private SharedPreferences prefs() {
        return AppContextProvider.getContext().getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public long getLong(String key) {
        // A missing key reads as 0.
        return getLong(key, 0);
    }

    public String getString(String key, String defValue) {
        // Reading a key stored with another type makes SharedPreferences throw ClassCastException.
        return prefs().getString(key, defValue);
    }

    public String getString(String key) {
        // A missing key reads as the empty string, not null.
        return getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void put(String key, long value) {
        // Each put opens its own editor, so setting several keys means several separate writes.
        prefs().edit().putLong(key, value).apply();
    }

    public void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
