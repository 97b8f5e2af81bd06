/*
 * Holds one day's forecast values and, once layout is called with a cell's bounds and a
 * temperature range, the drawing coordinates for that day in public fields. The constructor stores
 * the values and immediately derives isToday and isPast from the clock, while getRelativeDayLabel
 * re-reads the clock on every call. Days are compared as strings formatted with the shared
 * DATE_FORMAT, so two times count as the same day exactly when they format identically.
 * Coordinates are fixed fractions of the bounds height, and only the two temperature points are
 * interpolated, by normalizeValue.
 */
package app.weather.model;

import android.graphics.RectF;

import app.notify.Clock;
import app.notify.DateFormats;
import app.notify.DateUtils;
import app.notify.DensityUtils;
import app.notify.StringLookup;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;

public class DailyForecast {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringLookup.decode(""));
    private long time;
    private String skyconDayName;
    private String skyconNightName;
    private int skyconDayIcon;
    private int skyconNightIcon;
    private int tempMax, tempMin;
    private String windName;
    private float windIndex;
    private int aqiColor;
    private String aqiName;
    /**
     * Set once by updateState in the constructor and not recomputed when the clock later passes
     * into another day.
     */
    private boolean isToday, isPast;
    public static final float REFERENCE_WIDTH = 619f;
    public float centerX;
    public float sectionOffsetA, sectionOffsetB, sectionOffsetC, sectionOffsetD, sectionOffsetE, sectionOffsetF;
    //section为各个区间的bounds
    public RectF bounds;
    public float sectionHeightA, sectionHeightB, sectionHeightC, sectionHeightD;
    public float tempMaxY;
    public float tempMinY;
    public float iconY;
    public float labelY;
    public float textRadius;
    public RectF textBounds;


    public DailyForecast(long mTime, String mSkyconDayName, String mSkyconNightName, int mSkyconDayIco,
                         int mSkyconNightIco, int mTempeMax, int mTempeMin, String mWindName,
                         float mWindIndex, String mAqiName, int mAqiColor) {
        this.time = mTime;
        this.skyconDayName = mSkyconDayName;
        this.skyconNightName = mSkyconNightName;
        this.skyconDayIcon = mSkyconDayIco;
        this.skyconNightIcon = mSkyconNightIco;
        this.tempMax = mTempeMax;
        this.tempMin = mTempeMin;
        this.windName = mWindName;
        this.windIndex = mWindIndex;
        this.aqiName = mAqiName;
        this.aqiColor = mAqiColor;
        updateState();
    }

    private void updateState() {
        long now = Clock.Companion.currentTime();
        this.isToday = DateUtils.format(time, DATE_FORMAT).equals(DateUtils.format(now, DATE_FORMAT));
        // isPast needs both conditions because an earlier time on the current day is still today,
        // not past.
        this.isPast = !isToday && now > time;
    }

    public int getTempMin() {
        return tempMin;
    }

    public int getAqiColor() {
        return aqiColor;
    }

    public String getAqiName() {
        return aqiName;
    }

    public String getDateText() {
        return DateUtils.format(time, DATE_FORMAT);
    }

    public int getSkyconDayIcon() {
        return skyconDayIcon;
    }

    public int getSkyconNightIcon() {
        return skyconNightIcon;
    }

    public String getSkyconDayName() {
        return skyconDayName;
    }

    public String getSkyconNightName() {
        return skyconNightName;
    }

    public int getTempMax() {
        return tempMax;
    }

    public long getTime() {
        return time;
    }

    public String getRelativeDayLabel() {
        String day = DateUtils.format(time, DATE_FORMAT);
        long now = Clock.Companion.currentTime();
        if (day.equals(DateUtils.format(now, DATE_FORMAT))) {
            return StringLookup.decode("");
        } else if (day.equals(DateUtils.format(now - 24 * 60 * 60 * 1000, DATE_FORMAT))) {
            return StringLookup.decode("");
        } else if (day.equals(DateUtils.format(now + 24 * 60 * 60 * 1000, DATE_FORMAT))) {
            return StringLookup.decode("");
        } else {
            // Any day other than yesterday, today or tomorrow falls back to the general date
            // formatter.
            return DateFormats.DateFormatHelper.formatDate(time);
        }
    }

    public String getWindName() {
        return windName;
    }

    public String getWindIndexText() {
        return MessageFormat.format(StringLookup.decode(""), windIndex);
    }


    public void layout(float mTempeMin, float mTempeMax, RectF boundsRect) {
        // Keeps a reference to the caller's RectF, so later changes to that object show through
        // bounds without another layout call.
        this.bounds = boundsRect;
        final float height = boundsRect.height();
        centerX = boundsRect.centerX();
        // Positions are fixed fractions of the bounds height
        sectionOffsetA = height * 0.045234248f;
        sectionOffsetB = height * 0.10339257f;
        sectionOffsetC = height * 0.2552504f;
        sectionOffsetD = height * 0.16801292f;
        sectionOffsetE = height * 0.75605816f;
        sectionOffsetF = height * 0.6704362f;
        // For example, a 619-tall cell gives sectionOffsetA 28, sectionHeightA 27 and
        // sectionHeightC 544.
        sectionHeightA = height * 0.04361874f;
        sectionHeightB = height * 0.04361874f;
        sectionHeightC = height * 0.8788368f;
        sectionHeightD = height * 0.8239095f;
        // Days laid out with the same mTempeMin and mTempeMax share one vertical scale, and the
        // higher temperature always gets the smaller y.
        tempMaxY = height * normalizeValue(mTempeMin, mTempeMax, getTempMax());
        tempMinY = height * normalizeValue(mTempeMin, mTempeMax, getTempMin());
        iconY = height * 0.95153475f;
        labelY = height * 0.95153475f;
        // The label box is 40 by 16 dp converted to pixels and centered on (centerX, labelY);
        // textRadius is half its height.
        int tw = DensityUtils.dp2px(40f), th = DensityUtils.dp2px(16f);
        this.textBounds = new RectF(centerX - tw / 2f, labelY - th / 2, centerX + tw / 2f, labelY + th / 2);
        textRadius = this.textBounds.height() / 2f;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isPast() {
        return isPast;
    }

    public String doubledSimpleName() {
        doubledSimpleNameAlt();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    /**
     * Returns the runtime class's simple name written twice; an empty simple name, as for an
     * anonymous subclass, is returned unchanged.
     */
    public String doubledSimpleNameAlt() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    /**
     * Maps value linearly from [min, max] to a height fraction running from 0.546042 at min down
     * to about 0.381260 at max. Example: min 10, max 30, value 20 gives ratio 0.5 and a fraction
     * of 0.463651, about 287 on a 619-tall cell. Values outside the range extrapolate past those
     * ends, and max equal to min divides by zero, giving NaN or infinity.
     */
    private float normalizeValue(float min, float max, int value) {
        float offset = value - min;
        float range = max - min;
        float ratio = offset / range;
        return 0.546042f - ratio * 0.16478193f;
    }

    public void idleLoop66() {
        for (int i = 0; i < 66; i++) {
        }
    }

    public void idleLoop41() {
        for (int i = 0; i < 41; i++) {
        }
    }
}
