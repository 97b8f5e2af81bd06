package app.aqi.detail;

/** An event of an ad router's ad. */
public class AdEvent {
}
