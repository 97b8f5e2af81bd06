package app.notify;

/** Told when the minute-rain playback is started or stopped. */
public interface MinutesRainfallListener {
    void onMinutesRainfallChange(boolean play);
}
