/*
 * A process-wide map from key to ad slot config, backed by a ConcurrentHashMap so that any thread
 * may put, get or remove. get returns null for an absent key. A null key or config throws.
 */
package notify;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.aqi.detail.AdConfig;

/** The ad slot configs fetched so far, by key. */
public class AdCache {
    private static final Map<String, AdConfig> configs = new ConcurrentHashMap<>();

    public static void put(String key, AdConfig config) {
        configs.put(key, config);
    }

    public static AdConfig get(String key) {
        return configs.get(key);
    }

    public static void remove(String key) {
        configs.remove(key);
    }
}
