package app.media.util;

import java.util.List;

/** The hourly forecast that the 24-hour card shows, and its description. */
public class ForecastData {
    public String mDesc;
    public List<ForecastHour> mForecastHour;

    /** One hour of the forecast. */
    public static class ForecastHour {
        public int mTemperature;
        public int mIcon;
        public String mCondition;
        public long mPredictTime;
        public String mWindLevel;
        public String mWindSpeed;
        public String mWindDir;
        public String mAqiDesc;
        public int mAqiLevel;
        public String mAqiValue;
        public int mAqiLevelColor;
        public int mAqiLevelColorLight;
    }
}
