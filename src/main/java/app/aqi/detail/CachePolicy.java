package app.aqi.detail;

/** Where a load may take the weather from. */
public enum CachePolicy {
    CACHE_ONLY
}
