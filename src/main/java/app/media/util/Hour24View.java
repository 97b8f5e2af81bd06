/*
 * A view that inflates an hourly forecast layout, connects a scroll view to an HourChartView, and
 * serves the chart its data through the Hour24Listener methods it implements. The three-argument
 * constructor reads the isShowNow attribute and then calls initViews. initViews looks up the child
 * views, picks a time format from the 24-hour setting, and sets initialized only if it reaches its
 * end. setForecastData stores the hour list and time, binds the chart with this view as listener
 * and fills the sun-time and description labels; the chart then reads getData and getDataTime.
 * Scroll offsets are mirrored to the chart and the now label, and touch start and end are
 * forwarded to the chart.
 */
package app.media.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.weather.core.main.module.res.R;

import common.HourForecastView;
import app.notify.NonNullParamOrField;
import app.notify.DensityUtils;
import app.notify.StringLookup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class Hour24View extends BaseHourView implements HourChartView.Hour24Listener, HourForecastView {

    /**
     * Chosen in initViews from the system 24-hour setting; read by updateSunTimes.
     */
    private SimpleDateFormat timeFormat;
    private HourChartView hourChart;
    private HourScrollView scrollView;
    private ConstraintLayout sunTimesLayout;
    private TextView riseText,hiTempText,lowTempText;
    private TextView aqiText,windText;
    private TextView setTimeText,nowText;
    /**
     * Read from the styleable attribute before inflation, so initViews can apply it to the chart
     * and the now label.
     */
    private boolean showNow;

    /**
     * Last offsets reported through onScrollChanged.
     */
    private int scrollX = 0;
    private int scrollY = 0;
    /**
     * Gates setForecastData and getHour24ScrollRange; stays false if inflation failed.
     */
    private boolean initialized = false;

    private TextView titleText;
    /**
     * May be absent from the layout, so setDescText checks it before use.
     */
    @Nullable
    private TextView descText;
    /**
     * The time passed to setForecastData, returned to the chart by getDataTime.
     */
    private long dataTime = 0L;
    /**
     * Hours from the last setForecastData call, converted to chart rows on demand by getData.
     */
    private List<ForecastData.ForecastHour> forecastHours;

    private ForecastCard.ScrollListener scrollListener;

    public Hour24View(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        // Cleared first, so a return or exception partway through leaves the view marked
        // uninitialized.
        initialized = false;
        View rootView = null;
        try {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_hour24_view, this, true);
        } catch (Exception e) {
        }

        // A failed inflation is swallowed here and leaves every child view field null.
        if (rootView == null) return;

        sunTimesLayout = rootView.findViewById(R.id.sun_times_layout);

        scrollView = rootView.findViewById(R.id.hour_scroll_view);
        descText = rootView.findViewById(R.id.desc_text);
        scrollView.setOnScrollListener((x, oldX, y, oldY, state) -> onScrollChanged(x, oldX, y, oldY, state));
        scrollView.setOnTouchStateChangeListener(new HourScrollView.TouchStateListener() {
            @Override
            public void onTouchStart() {
                // hourChart is assigned only further down in initViews, hence the null checks
                // before forwarding touch events.
                if (Hour24View.getHourView(Hour24View.this) != null) {
                    Hour24View.getHourView(Hour24View.this).onTouchStart();
                }
            }

            @Override
            public void onTouchEnd() {
                if (Hour24View.getHourView(Hour24View.this) != null) {
                    Hour24View.getHourView(Hour24View.this).onTouchEnd();
                }
            }
        });
        hourChart = rootView.findViewById(R.id.hour_chart);
        // Applies the flag that the constructor read before this method ran.
        hourChart.setNeedShowTimeNow(showNow);

        titleText = rootView.findViewById(R.id.title_text);
        lowTempText = rootView.findViewById(R.id.low_temp_text);
        hiTempText = rootView.findViewById(R.id.hi_temp_text);
        aqiText = rootView.findViewById(R.id.aqi_text);
        windText = rootView.findViewById(R.id.wind_text);

        riseText = rootView.findViewById(R.id.rise_text);
        setTimeText = rootView.findViewById(R.id.set_time_text);

        nowText = rootView.findViewById(R.id.now_text);
        // Applied again now that nowText exists, because the constructor's assignment could not
        // style a label that had not been found yet.
        setShowNow(showNow);
        hourChart.setHour24Listener(this);

        // Falls back to 24-hour format if reading the system setting throws.
        boolean is24 = true;
        try {
            is24 = DateFormat.is24HourFormat((rootView.getContext()));
        } catch (Exception e) {
        }
        if (is24) {
            // Both patterns come from StringLookup, with the locale taken from the resource
            // configuration.
            timeFormat = new SimpleDateFormat(StringLookup.resolve(""), getContext().getResources().getConfiguration().locale);
        } else {
            timeFormat = new SimpleDateFormat(StringLookup.resolve(""), getContext().getResources().getConfiguration().locale);
        }

        // Below API 21 the scroll view is switched to a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            scrollView.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        initialized = true;
    }

    /**
     * Keeps the chart aligned with the scroll view. The now label follows only the horizontal
     * offset, with y pinned to 0, and scrollListener fires only when y is nonzero, so a purely
     * horizontal scroll never notifies it.
     */
    private void onScrollChanged(int x, int oldX, int y, int oldY, byte state) {

        if (hourChart != null)
            hourChart.syncScroll(x, y);

        if (scrollListener != null && y != 0) {
            scrollListener.onScrolled();
        }
        if (nowText != null) {
            nowText.scrollTo(x, 0);
        }
        scrollX = x;
        scrollY = y;
    }

    /**
     * Both times must be non-null and positive, or both labels are hidden; for example, riseTime 0
     * hides sunset too. INVISIBLE keeps their layout space.
     */
    private void updateSunTimes(@Nullable Long riseTime, @Nullable Long setTime) {
        if (riseTime == null || riseTime <= 0 || setTime == null || setTime <= 0) {
            riseText.setVisibility(INVISIBLE);
            setTimeText.setVisibility(INVISIBLE);
        } else {
            riseText.setVisibility(VISIBLE);
            setTimeText.setVisibility(VISIBLE);
            riseText.setText(timeFormat.format(riseTime));
            setTimeText.setText(timeFormat.format(setTime));
        }
    }

    /**
     * String variant used by setForecastData; a null or empty value on either side hides both
     * labels.
     */
    private void updateSunTimeText(@Nullable String riseTimeStr, @Nullable String setTimeStr) {
        if (TextUtils.isEmpty(riseTimeStr) || TextUtils.isEmpty(setTimeStr)) {
            riseText.setVisibility(INVISIBLE);
            setTimeText.setVisibility(INVISIBLE);
        } else {
            riseText.setVisibility(VISIBLE);
            setTimeText.setVisibility(VISIBLE);
            riseText.setText(riseTimeStr);
            setTimeText.setText(setTimeStr);
        }
    }

    private void setDescText(ForecastData forecastHourList) {
        if (descText != null) {
            String text = forecastHourList.mDesc;
            if (TextUtils.isEmpty(text)) {
                // GONE, unlike the sun-time labels, removes the description's space when there is
                // no text.
                descText.setVisibility(GONE);
            } else {
                descText.setText(text);
                descText.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void refreshHourView() {
        if (hourChart != null) {
            hourChart.refresh();
        }
    }

    private void flushPendingUpdate() {

    }

    @Override
    public void applyLayoutSizes(int curveHeight, boolean hasAQiData, boolean hasWindData, int height) {
        ConstraintLayout.LayoutParams tempParam = (ConstraintLayout.LayoutParams) hiTempText.getLayoutParams();
        // The high-temperature label sits 13dp below the curve height; for example, a curveHeight
        // of 200px at density 2 gives a bottom margin of 200 - 26 = 174px.
        tempParam.bottomMargin = (curveHeight - DensityUtils.dp2px(13.0F));
        hiTempText.setLayoutParams(tempParam);

        aqiText.setVisibility(hasAQiData ? VISIBLE : GONE);
        windText.setVisibility(hasWindData ? VISIBLE : GONE);

        // The chart's height is set directly from the height argument.
        ViewGroup.LayoutParams params = hourChart.getLayoutParams();
        params.height = height;
        hourChart.setLayoutParams(params);
    }

    @Override
    public void setTempRange(@NonNullParamOrField String hiTemp,@NonNullParamOrField String lowTemp) {
        hiTempText.setText(hiTemp);
        lowTempText.setText(lowTemp);
    }

    @Override
    public void updateOnUiThread() {
        // Runs the flush directly on the main thread. Otherwise it posts through the view when
        // attached, or through a main-looper Handler when not, so the work still reaches the main
        // thread before the view is attached.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            flushPendingUpdate();
        } else {
            if (ViewCompat.isAttachedToWindow(this)) {
                this.post(() -> flushPendingUpdate());
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    flushPendingUpdate();
                });
            }
        }
    }

    @Override
    public void onShowStateChanged(boolean show) {

    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public void refreshHours() {
        refreshHourView();
    }

    @Override
    public void onForecastReady(ForecastData forecastHourList, TimeZone timeZone, @Nullable Long riseTime, @Nullable Long setTime, long curTime) {

    }

    @Override
    public void setForecastData(ForecastData forecastHourList, @Nullable String riseTimeStr, @Nullable String setTimeStr, long curTime) {
        // Data that arrives before a successful init is dropped, not queued.
        if (!initialized) {
            return;
        }
        forecastHours = forecastHourList.mForecastHour;
        dataTime = curTime;
        // Passes this view as the chart's data source; the chart pulls its rows through getData
        // and getDataTime.
        hourChart.bindData(TimeZone.getDefault(), 0L, 0L, this);
        updateSunTimeText(riseTimeStr, setTimeStr);
        setDescText(forecastHourList);
    }

    public String buildClassTag() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public void idleTick() {
        for (int n = 0; n < 22; n++) {
        }
    }

    /**
     * 当前数据显示小时图表的数据
     */
    @Override
    public List<HourChartView.HourData> getData() {
        // Returns null, not an empty list, when there are no hours.
        if (forecastHours == null || forecastHours.isEmpty()) {
            return null;
        }
        List<HourChartView.HourData> list = new ArrayList<>(forecastHours.size());
        // Conversion stops at the first null item, so [h1, null, h3] yields only h1's row. An item
        // whose setters throw NumberFormatException is skipped, and the loop goes on.
        for (ForecastData.ForecastHour item : forecastHours) {
            HourChartView.HourData data = null;
            if (item != null) {
                data = new HourChartView.HourData(item.mTemperature, item.mIcon, item.mCondition, item.mPredictTime);
                try {
                    data.setWindLevel(item.mWindLevel);
                    data.setWindSpeed(item.mWindSpeed);
                    data.setWindDir(item.mWindDir);
                    data.setAqiDesc(item.mAqiDesc);
                    data.setAqiLevel(item.mAqiLevel);
                    data.setAqiValue(item.mAqiValue);
                    data.setAqiLevelColor(item.mAqiLevelColor);
                    data.setAqiLevelColorLight(item.mAqiLevelColorLight);
                    // Adding inside the try means a row is added only if all its setters
                    // succeeded.
                    list.add(data);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }
        return list;
    }

    @Override
    public long getDataTime() {
        return dataTime;
    }

    @Override
    public int[] getHour24ScrollRange() {
        // Returns {0, 0} before init and {0, current height} afterwards.
        int[] scrollRange = new int[2];
        if (!initialized) {
            return scrollRange;
        } else {
            scrollRange[0] = 0;
            scrollRange[1] = this.getHeight();
            return scrollRange;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls the inner scroll view smoothly instead of scrolling this view itself.
        scrollView.smoothScrollTo(x, y);
    }

    /**
     * Static accessor used by the touch listener in initViews.
     */
    public static HourChartView getHourView(Hour24View view) {
        return view.hourChart;
    }

    public void setScrollListener(ForecastCard.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Stores the flag and, once nowText exists, restyles it; the two opaque colors and the two
     * texts mark the shown and not-shown states.
     */
    public void setShowNow(boolean showNow) {
        this.showNow = showNow;
        if (nowText != null) {
            if (showNow) {
                nowText.setTextColor(0xFFF58923);
                nowText.setText(StringLookup.resolve(""));
            } else {
                nowText.setTextColor(0xFF7A7A7A);
                nowText.setText(StringLookup.resolve(""));
            }
        }
    }

    public Hour24View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Hour24View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Read before initViews because initViews applies showNow; the TypedArray is recycled
        // right after.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Hour24View);
        showNow = a.getBoolean(R.styleable.Hour24View_isShowNow, false);
        a.recycle();
        initViews(context);
    }
}
