package common;

import app.media.util.ForecastData;

import java.util.TimeZone;

/** The hourly forecast card as a forecast page drives it. */
public interface HourForecastView {

    void setForecastData(ForecastData data, String riseTimeStr, String setTimeStr, long curTime);

    void onForecastReady(ForecastData data, TimeZone timeZone, Long riseTime, Long setTime, long curTime);

    void refreshHours();

    void onShowStateChanged(boolean show);

    void onDataCleared();

    int[] getHour24ScrollRange();
}
