package app.aqi.detail;

/** An ad router's configuration. */
public class AdConfig {
}
