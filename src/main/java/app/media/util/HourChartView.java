/*
 * Draws the 24-hour chart from hours its listener supplies: refresh() reads them, finds the
 * temperature range and which optional rows exist, reports range and sizes back to the listener,
 * and relayouts. onDraw then paints one column per hour, joining the temperature points into a
 * line. The offset pushed by syncScroll and the touch flag decide which column is lit, while the
 * current hour is found by comparing whole hours since the epoch.
 */
package app.media.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.notify.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The chart of the 24-hour card: a column an hour with its time, a temperature curve, and rows for
 * the AQI and the wind where the hours have them; the current hour's column is marked. It lies in
 * the card's scroll view; while that is touched, the column in the middle of the view is lit.
 */
public class HourChartView extends View {

    /**
     * Each hour takes this width, so the view is the number of hours times 52 dp wide.
     */
    private static final int COLUMN = DensityUtils.dp2px(52F);
    private static final int TIME_ROW = DensityUtils.dp2px(24F);
    private static final int CURVE = DensityUtils.dp2px(80F);
    private static final int CURVE_PADDING = DensityUtils.dp2px(20F);
    private static final int ROW = DensityUtils.dp2px(28F);
    /**
     * Milliseconds in an hour; dividing epoch times by it gives whole-hour indices for matching
     * the current hour.
     */
    private static final long HOUR = 3600000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its time zone is set in bindData; until then the default zone formats the labels.
     */
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);
    private Hour24Listener listener;
    private List<HourData> hours = new ArrayList<>();
    private boolean needShowTimeNow;
    private boolean hasAqi;
    private boolean hasWind;
    private int maxTemperature;
    private int minTemperature;
    /**
     * The x offset passed to syncScroll, used as the visible left edge in pixels.
     */
    private int visibleLeft;
    private boolean touching;

    public HourChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centred alignment makes every drawText x the text's centre, matching the column centres.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dp2px(12F));
        textPaint.setColor(0xFF333333);
        paint.setStrokeWidth(DensityUtils.dp2px(2F));
    }

    public void setNeedShowTimeNow(boolean needShowTimeNow) {
        this.needShowTimeNow = needShowTimeNow;
        invalidate();
    }

    public void setHour24Listener(Hour24Listener listener) {
        this.listener = listener;
    }

    public void bindData(TimeZone timeZone, long riseTime, long setTime, Hour24Listener listener) {
        hourFormat.setTimeZone(timeZone);
        this.listener = listener;
        refresh();
    }

    /** Takes the listener's hours again, tells it the temperature range and the sizes, and redraws. */
    public void refresh() {
        // A missing listener or null data gives an empty chart of width 0.
        List<HourData> data = listener == null ? null : listener.getData();
        hours = data == null ? new ArrayList<>() : data;
        hasAqi = false;
        hasWind = false;
        // Sentinels replaced by the first hour; with no hours they stay and the range report is
        // skipped.
        maxTemperature = Integer.MIN_VALUE;
        minTemperature = Integer.MAX_VALUE;
        for (HourData hour : hours) {
            maxTemperature = Math.max(maxTemperature, hour.temperature);
            minTemperature = Math.min(minTemperature, hour.temperature);
            // One hour with AQI or wind text adds that row for every column.
            hasAqi |= !TextUtils.isEmpty(hour.aqiDesc);
            hasWind |= !TextUtils.isEmpty(hour.windLevel);
        }
        if (listener != null) {
            if (!hours.isEmpty()) {
                listener.setTempRange(maxTemperature + "°", minTemperature + "°");
            }
            // curveHeight is the chart height less the time row.
            listener.applyLayoutSizes(chartHeight() - TIME_ROW, hasAqi, hasWind, chartHeight());
        }
        requestLayout();
        invalidate();
    }

    public void syncScroll(int x, int y) {
        visibleLeft = x;
        // Only the lit column depends on the offset, so without a touch no redraw is needed.
        if (touching) {
            invalidate();
        }
    }

    public void onTouchStart() {
        touching = true;
        invalidate();
    }

    public void onTouchEnd() {
        touching = false;
        invalidate();
    }

    /**
     * With both rows: 24 + 80 + 2·20 + 28 + 28 = 200 dp.
     */
    private int chartHeight() {
        return TIME_ROW + CURVE + 2 * CURVE_PADDING + (hasAqi ? ROW : 0) + (hasWind ? ROW : 0);
    }

    private float curveY(int temperature) {
        // At least 1 so equal temperatures don't divide by zero; they then all sit at the curve's
        // top.
        float range = Math.max(1, maxTemperature - minTemperature);
        // Highest temperature at the top: with max 30 and min 20, 25° lands halfway, CURVE·5/10
        // below the padding.
        return TIME_ROW + CURVE_PADDING + CURVE * (maxTemperature - temperature) / range;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the size comes only from the data.
        setMeasuredDimension(hours.size() * COLUMN, chartHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Current hour as whole hours since the epoch; 0 without a listener.
        long now = listener == null ? 0L : listener.getDataTime() / HOUR;
        // Column under the parent's horizontal centre: offset 300 px and a parent 1080 px wide
        // with 156 px columns give (300 + 540) / 156 = 5.
        int middle = (visibleLeft + ((View) getParent()).getWidth() / 2) / COLUMN;
        float rowTop = TIME_ROW + CURVE + 2 * CURVE_PADDING;
        for (int i = 0; i < hours.size(); i++) {
            HourData hour = hours.get(i);
            float left = i * COLUMN;
            float x = left + COLUMN / 2F;
            float y = curveY(hour.temperature);
            // A column is shaded when it is the current hour or the lit middle column; the touch
            // shade wins when both apply.
            if ((needShowTimeNow && hour.predictTime / HOUR == now) || (touching && i == middle)) {
                paint.setColor(touching && i == middle ? 0x22000000 : 0x33F58923);
                canvas.drawRect(left, 0, left + COLUMN, getHeight(), paint);
            }
            // Time label baseline at 70% of the time row.
            canvas.drawText(hourFormat.format(new Date(hour.predictTime)), x, TIME_ROW * 0.7F, textPaint);
            paint.setColor(0xFFF58923);
            if (i > 0) {
                // Each point joins the previous column's point, so the curve is built one segment
                // per column.
                canvas.drawLine(x - COLUMN, curveY(hours.get(i - 1).temperature), x, y, paint);
            }
            canvas.drawCircle(x, y, DensityUtils.dp2px(3F), paint);
            canvas.drawText(hour.temperature + "°", x, y - DensityUtils.dp2px(6F), textPaint);
            float row = rowTop;
            if (hasAqi) {
                paint.setColor(hour.aqiLevelColorLight);
                // A pill two thirds of a column wide, from 1/6 to 5/6 of the row height.
                canvas.drawRoundRect(x - COLUMN / 3F, row + ROW / 6F, x + COLUMN / 3F, row + ROW * 5 / 6F, ROW / 3F, ROW / 3F, paint);
                paint.setColor(hour.aqiLevelColor);
                canvas.drawText(String.valueOf(hour.aqiValue), x, row + ROW * 0.65F, textPaint);
                // Moves down so the wind row sits below the AQI row; without AQI it takes that
                // row's place.
                row += ROW;
            }
            if (hasWind && hour.windLevel != null) {
                canvas.drawText(hour.windLevel, x, row + ROW * 0.65F, textPaint);
            }
        }
    }

    /** What the card hands the chart: its hours and their time, and what the chart tells it back. */
    public interface Hour24Listener {
        List<HourData> getData();

        long getDataTime();

        /**
         * curveHeight and height are in pixels; the flags tell which optional rows the chart
         * draws.
         */
        void applyLayoutSizes(int curveHeight, boolean hasAQiData, boolean hasWindData, int height);

        /**
         * Both come as whole degrees with a degree sign, e.g. "30°" and "20°".
         */
        void setTempRange(String hiTemp, String lowTemp);
    }

    /** One hour of the chart. */
    public static class HourData {
        public final int temperature;
        public final int icon;
        public final String condition;
        public final long predictTime;
        /**
         * Wind and AQI fields stay null or 0 until their setters run; refresh checks the aqiDesc
         * and windLevel text to decide the rows.
         */
        public String windLevel;
        public String windSpeed;
        public String windDir;
        public String aqiDesc;
        public int aqiLevel;
        public int aqiValue;
        public int aqiLevelColor;
        public int aqiLevelColorLight;

        public HourData(int temperature, int icon, String condition, long predictTime) {
            this.temperature = temperature;
            this.icon = icon;
            this.condition = condition;
            this.predictTime = predictTime;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public void setAqiDesc(String aqiDesc) {
            this.aqiDesc = aqiDesc;
        }

        public void setAqiLevel(int aqiLevel) {
            this.aqiLevel = aqiLevel;
        }

        /** The AQI as the forecast writes it; not a number throws NumberFormatException. */
        public void setAqiValue(String aqiValue) {
            this.aqiValue = Integer.parseInt(aqiValue);
        }

        public void setAqiLevelColor(int aqiLevelColor) {
            this.aqiLevelColor = aqiLevelColor;
        }

        public void setAqiLevelColorLight(int aqiLevelColorLight) {
            this.aqiLevelColorLight = aqiLevelColorLight;
        }
    }
}
