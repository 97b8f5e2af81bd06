/*
 * Shows an air quality detail screen built from weather and city JSON passed in the launching
 * intent. onCreate parses the extras into the realtime, hourly, daily and city fields, and
 * finishes at once when no city could be read. Otherwise it binds the toolbar and gauge, sets the
 * title and builds the card list. buildCards turns the parsed fields into an ordered list of Card
 * objects (summary, pollutants, animated header, hourly chart, daily trend), each of which binds
 * its own layout when the RecyclerView shows it, and DividerDecoration spaces those cards by
 * adapter position.
 */
package app.aqi.detail;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.aqi.detail.AqiLevel;
import app.weather.forecast.client.main.feature.home.air.model.AqiPresenter;
import app.aqi.detail.CardAdapter;
import app.aqi.detail.Card;
import app.aqi.detail.GaugeView;
import app.media.util.ActivityProvider;
import app.weather.forecast.client.main.ui.common.util.AppToolbar;
import app.weather.forecast.client.main.ui.common.util.CardDrawables;
import app.weather.forecast.client.main.ui.common.util.GaugeBar;
import app.weather.forecast.client.main.chart.hourly.line.view.HourlyChartView;
import app.aqi.detail.BaseActivity;
import app.aqi.detail.WeatherRepository;
import app.aqi.detail.CachePolicy;
import app.common.library.core.kit.statusbar.StatusBar;
import app.common.library.core.kit.recycler.adapter.simple.base.AdapterViewHolder;
import app.cleaner.tool.phone.main.feature.clean.residue.scan.ItemViewHolder;
import app.common.library.core.kit.recycler.adapter.simple.base.SimpleAdapter;
import apz.base.common.lib.support.stats.AdEventTracker;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import util.AnimUtils;
import app.notify.Clock;
import app.notify.DateUtils;
import util.DebugLog;
import app.notify.DensityUtils;
import util.LoadCallback;
import app.notify.Logger;
import app.notify.NonNullParamOrField;
import app.notify.NullableParamOrField;
import app.notify.StringLookup;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 空气质量详情
 */
public class AirQualityActivity extends BaseActivity<AqiPresenter> {

    /**
     * Set only by readIntentExtras, and any of these may stay null. buildCards skips the card
     * whose source field is null, and onCreate finishes when cityInfo is null.
     */
    private WeatherResponse.BeanRealtime realtime;
    private WeatherResponse.BeanHourly hourly;
    private CityInfo cityInfo;
    private WeatherResponse.BeanDaily daily;

    private AppToolbar toolbar;

    private CardAdapter<Card> cardAdapter;
    private GaugeView gaugeView;
    /**
     * Shared repository instance, used here for the city display name and the cache-only weather
     * load.
     */
    private WeatherRepository weatherRepo = WeatherRepository.Companion.getInstance();

    /**
     * Returns a two-entry start and end gradient pair for a level. UNKNOWN reuses the colors of
     * good. A level matched by no case leaves both entries 0, which is fully transparent; a null
     * level throws in the switch.
     */
    private int[] aqiColors(AqiLevel aqiLevel) {
        int[] colors = new int[2];
        switch (aqiLevel) {
            case good:
            case UNKNOWN:
                colors[0] = 0xFF1DC692;
                colors[1] = 0xFF46D9AC;
                break;
            case satisfactory:
                colors[0] = 0xFFF09F3F;
                colors[1] = 0xFFF1CA51;
                break;
            case moderate:
                colors[0] = 0xFFE87E44;
                colors[1] = 0xFFF9B675;
                break;
            case unhealthy:
                colors[0] = 0xFFE56E5B;
                colors[1] = 0xFFF7A17F;
                break;
            case verypoor:
                colors[0] = 0xFF7A6AD9;
                colors[1] = 0xFF9C8DEA;
                break;
            case hazardous:
                colors[0] = 0xFFDC5B76;
                colors[1] = 0xFFF59DB1;
                break;
        }
        return colors;
    }

    /**
     * The adapter must be created and attached before buildCards runs, because buildCards ends in
     * refreshCards, which writes into cardAdapter.
     */
    private void initRecycler() {
        RecyclerView recycler = findViewById(com.third.party.tts.R.id.rvAqiCards);

        cardAdapter = new CardAdapter<>();

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(cardAdapter);
        recycler.addItemDecoration(new DividerDecoration());

        buildCards();
    }

    /**
     * With no extras, the method returns and leaves every data field null, which makes onCreate
     * finish the activity. Empty or missing strings are not parsed, so the matching fields stay
     * null.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;

        String weatherStr = bundle.getString(StringLookup.lookup(""));
        WeatherResponse weather = null;
        if (!TextUtils.isEmpty(weatherStr)) {
            weather = GsonUtils.fromJson(weatherStr, WeatherResponse.class);
        }
        // When the weather JSON is absent, realtime, hourly and daily all stay null, and
        // buildCards then produces only the animated header card.
        if (weather != null) {
            realtime = weather.getRealtime();
            hourly = weather.getHourly();
            daily = weather.getDaily();
        }

        String cityStr = bundle.getString(StringLookup.lookup(""));
        if (!TextUtils.isEmpty(cityStr)) {
            cityInfo = GsonUtils.fromJson(cityStr, CityInfo.class);
        }
    }

    /**
     * Must run before applyCityTitle, which uses toolbar, and before initRecycler, whose summary
     * card is given gaugeView.
     */
    private void bindViews() {
        toolbar = findViewById(com.third.party.tts.R.id.toolbar);
        toolbar.setLeftIcon(com.third.party.tts.R.drawable.ic_back, this::onBackClicked);
        gaugeView = findViewById(com.third.party.tts.R.id.gaugeView);
    }

    /**
     * The click argument is ignored; any back click simply finishes the activity.
     */
    private void onBackClicked(Object s) {
        AirQualityActivity.this.finish();
    }

    /**
     * Does nothing when no city was parsed. The GPS drawable is added only when the city asks for
     * it, and it goes in the third of the four title drawable slots.
     */
    private void applyCityTitle() {
        if (cityInfo != null) {
            String title = cityInfo.getHomeWeatherTitle();
            toolbar.setTitle(title);

            if (cityInfo.isShowGpsIco()) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), com.third.party.tts.R.drawable.ic_local_withe);
                toolbar.setTitleDrawables(null, null, drawable, null);
            }

            toolbar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Asks the repository for this city's weather with the CACHE_ONLY policy. The callback only
     * forwards to the base implementation, so the cards are still built from the intent data.
     */
    private void loadCachedWeather() {
        weatherRepo.loadWeather(cityInfo, ActivityProvider.INSTANCE.getActivity(getContext()), CachePolicy.CACHE_ONLY, new WeatherRepository.WeatherCallback() {
            @Override
            public void onResult(@NonNullParamOrField WeatherResponse value) {
                super.onResult(value);
            }
        });
    }

    /**
     * Hands the adapter a new ArrayList copy, so a later cards.clear() in buildCards does not
     * change the list the adapter already holds.
     */
    public void refreshCards() {
        cardAdapter.setData(new ArrayList<>(cards));
    }

    private List<Card> cards = new ArrayList<>();
    /**
     * Rebuilds the list from scratch in a fixed order: summary and pollutants (only with a
     * realtime AQI), the header (always), the hourly chart, then the daily trend. With a realtime
     * AQI present, positions 0 to 2 are summary, pollutants and header, which DividerDecoration
     * leaves unspaced.
     */
    public void buildCards() {
        cards.clear();

        if (realtime != null && realtime.getAqi() != null){
            AqiLevel aqiLevel = realtime.getAqiEnum();

            // The AQI value is cast to int, so the fractional part is dropped; for example, 57.9
            // is shown as 57.
            Card aqiSummaryCard = new AqiSummaryCard(gaugeView,
                    weatherRepo.getDisplayName(cityInfo),
                    (int)realtime.getAqi().getValue(),
                    aqiLevel.getNameLong(),
                    String.format(getString(com.androidweather.projects.zhiqing.R.string.aqi_tips), aqiLevel.getDesc()),
                    aqiColors(aqiLevel));
            cards.add(aqiSummaryCard);

            // Six chips in a fixed order: PM2.5, PM10, SO2, NO2, CO, O3. All six share the bar
            // color of the current level.
            List<PollutantListCard.Pollutant> pollutants = new ArrayList<>();
            pollutants.add(new PollutantListCard.Pollutant(realtime.getPm25(), StringLookup.lookup("")));
            pollutants.add(new PollutantListCard.Pollutant(realtime.getPm10(), StringLookup.lookup("")));
            pollutants.add(new PollutantListCard.Pollutant(realtime.getSo2(), StringLookup.lookup("")));
            pollutants.add(new PollutantListCard.Pollutant(realtime.getNo2(), StringLookup.lookup("")));
            pollutants.add(new PollutantListCard.Pollutant(realtime.getCo(), StringLookup.lookup("")));
            pollutants.add(new PollutantListCard.Pollutant(realtime.getO3(), StringLookup.lookup("")));

            Card pollutantListCard = new PollutantListCard(pollutants, aqiLevel.getColor());
            cards.add(pollutantListCard);
        }

        Card animatedHeaderCard = new AnimatedHeaderCard(this);
        cards.add(animatedHeaderCard);

        // The chart's first point is the realtime reading when one exists. Hourly points follow it
        // in list order.
        if (hourly != null){
            List<HourlyChartView.ChartPoint> items = new ArrayList<>();

            if (realtime != null && realtime.getAqi() != null) {
                HourlyChartView.ChartPoint chartPoint = new HourlyChartView.ChartPoint();
                chartPoint.setLabel(realtime.getAqiEnum().getNames());
                chartPoint.setValue((int)realtime.getAqi().getValue());
                chartPoint.setColor(realtime.getAqiEnum().getColor());

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(realtime.getDate());
                chartPoint.setTime(calendar);
                items.add(chartPoint);
            }

            // Index 0 is skipped whether or not a realtime point was added. At most indices 1 to
            // 23 are read, so a 30-entry list with AQI on every entry gives 23 hourly points, plus
            // 1 realtime point, making 24.
            for (int i = 1; i < 24 && i < hourly.getItem().size(); i++) {
                WeatherResponse.BeanHourly.BeanItem beanItem = hourly.getItem().get(i);

                WeatherResponse.BeanDaily.BeanItem.BeanAqi aqi = beanItem.getAqi();
                // The first hourly entry without AQI ends the loop, so no later hours are charted
                // even if they carry data.
                if (aqi == null) {
                    break;
                }

                HourlyChartView.ChartPoint point = new HourlyChartView.ChartPoint();
                point.setLabel(beanItem.getAqiEnum().getNames());
                point.setValue((int)aqi.getValue());
                point.setColor(beanItem.getAqiEnum().getColor());
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(beanItem.getDate());
                point.setTime(cal);
                items.add(point);
            }

            // The chart card is left out entirely when no point was collected.
            if (items.size() > 0){
                Card card = new HourlyChartCard(items);
                cards.add(card);
            }
        }

        if (daily != null) {
            List<WeatherResponse.BeanDaily.BeanItem> dailyList = daily.getItem();

            List<TrendCard.TrendPoint> trendFlowItems = new ArrayList<>();
            if (dailyList != null) {
                // Days are matched by comparing formatted text, so "today" means the same
                // formatted string under this pattern, not the same instant.
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringLookup.lookup(""));
                for (WeatherResponse.BeanDaily.BeanItem item : dailyList) {
                    // Evaluated again on every iteration, so each day is compared against the
                    // clock at that moment.
                    String todayText = DateUtils.format(Clock.Companion.currentTime(), dateFormat);

                    // For today, the realtime reading replaces the daily value when realtime data is present
                    if (todayText.equals(DateUtils.format(item.getTime(), dateFormat))) {
                        // With realtime present but lacking an AQI, today's entry is dropped
                        // rather than falling back to the daily value. Only a null realtime falls
                        // through to the daily reading.
                        if (realtime != null) {
                            WeatherResponse.BeanDaily.BeanItem.BeanAqi aqi = realtime.getAqi();
                            if (aqi != null) {
                                TrendCard.TrendPoint point = new TrendCard.TrendPoint(
                                        item.getTime(),
                                        (int) (realtime.getAqi().getValue()),
                                        realtime.getAqiEnum().getNames(),
                                        realtime.getAqiEnum().getColor()
                                );
                                trendFlowItems.add(point);
                            }
                            continue;
                        }
                    }

                    // Days without an AQI are skipped, so the trend may have gaps or be empty.
                    WeatherResponse.BeanDaily.BeanItem.BeanAqi aqi = item.getAqi();
                    if (aqi != null) {
                        TrendCard.TrendPoint point = new TrendCard.TrendPoint(
                                item.getTime(),
                                (int) (aqi.getValue()),
                                item.getAqiEnum().getNames(),
                                item.getAqiEnum().getColor()
                        );
                        trendFlowItems.add(point);
                    }
                }
            }

            // Added even when trendFlowItems is empty, as long as daily itself is non-null.
            Card trend = new TrendCard(trendFlowItems);
            cards.add(trend);
        }

        refreshCards();
    }

    @Override
    public void onCreate(@NullableParamOrField Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.androidweather.projects.zhiqing.R.layout.activity_air_quality);
        StatusBar.setDarkText(this, false);

        // Parsing must come before the null check, since cityInfo is only set there.
        readIntentExtras();
        DebugLog.d(MessageFormat.format(StringLookup.lookup(""), cityInfo));

        // Without a city, nothing is bound or built. The return keeps the code below from running
        // on a finishing activity.
        if (cityInfo == null) {
            Logger.warn(StringLookup.lookup(""));
            finish();
            return;
        }

        AdEventTracker.track(610027);

        // Views are bound before the title and recycler steps, which read toolbar and gaugeView.
        bindViews();
        loadCachedWeather();
        applyCityTitle();

        // Runs last, so buildCards sees the fields parsed from the intent and the bound gaugeView.
        initRecycler();
    }

    // Empty loops with no effect.
    public void spinFourteen() {
        for (int i = 0; i < 14; i++) {
        }
    }

    public void spinNine() {
        for (int i = 0; i < 9; i++) {
        }
    }

    public void spinForty() {
        for (int i = 0; i < 40; i++) {
        }
    }

    public void spinEightyOne() {
        for (int i = 0; i < 81; i++) {
        }
    }

    public void spinSeventeen() {
        for (int i = 0; i < 17; i++) {
        }
    }

    /*
     * Returns the simple class name twice over, or the empty name as it is.
     */
    public String doubledNameA() {
        this.doubledNameE();
        final String name = getClass().getSimpleName();
        return (name.isEmpty()) ? name : name + name;
    }

    public String doubledNameB() {
        this.doubledNameE();
        final String name = getClass().getSimpleName();
        return (name.isEmpty()) ? name : name + name;
    }

    public String doubledNameC() {
        this.doubledNameE();
        final String name = getClass().getSimpleName();
        return (name.isEmpty()) ? name : name + name;
    }

    public String doubledNameD() {
        final String name = getClass().getSimpleName();
        return (name.isEmpty()) ? name : name + name;
    }

    public String doubledNameE() {
        this.doubledNameD();
        final String name = getClass().getSimpleName();
        return (name.isEmpty()) ? name : name + name;
    }

    /**
     * After the base teardown, this hands a looked-up key to AnimUtils.destroy along with this
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimUtils.destroy(getActivity(), StringLookup.lookup(""));
    }

    /**
     * Top card showing the AQI value, level name, tips text and a two-color gradient background.
     * It also drives the activity-level gauge view.
     */
    public static final class AqiSummaryCard extends Card {

        private int startColor;
        private int endColor;
        private int aqiValue;
        private String levelName;
        private String description;
        private String title;

        private GaugeView gauge;

        public AqiSummaryCard(GaugeView gauge,String title, int aqiValue, String levelName, String description, int[] colors) {
            super(com.androidweather.projects.zhiqing.R.layout.item_aqi_summary);

            this.gauge = gauge;

            this.title = title;
            this.aqiValue = aqiValue;
            this.levelName = levelName;
            this.description = description;

            // Only an array of exactly two entries is used. Anything else, including null, leaves
            // both colors 0 (transparent).
            if (colors != null && colors.length == 2) {
                startColor = colors[0];
                endColor = colors[1];
            }
        }

        /**
         * Sizes the gradient of the shared gauge to this item's height. That height is 0 if read
         * before the item is laid out.
         */
        private void updateGauge(ItemViewHolder holder) {
            gauge.setGradient(new int[]{startColor, endColor}, holder.itemView.getHeight());
        }

        @Override
        public void onBind(ItemViewHolder bh) {
            GaugeBar gaugeBarAqi = bh.itemView.findViewById(com.third.party.tts.R.id.gaugeBarAqi);
            gaugeBarAqi.setValue(aqiValue, levelName);
            bh.setText(com.third.party.tts.R.id.tvAqiVal, StringLookup.lookup("") + title)
                    .setText(com.third.party.tts.R.id.tvDesc, description);
            bh.itemView.setBackground(CardDrawables.gradient(startColor, endColor));

            // Posting with a 0 delay still defers the work to a later turn of the view's message
            // queue, after the current bind, so the bound item has a chance to be measured first.
            Runnable refresh = new GaugeRefresher(this, bh);
            gauge.postDelayed(refresh, 0);
        }

        /**
         * Static entry point to the private updateGauge, so code outside this card can trigger the
         * gauge update.
         */
        public static void updateGaugeFor(AqiSummaryCard card, ItemViewHolder holder) {
            card.updateGauge(holder);
        }

    }

    /**
     * Holds the prepared chart points and passes them to the chart view unchanged on every bind.
     */
    public static final class HourlyChartCard extends Card {

        private List<HourlyChartView.ChartPoint> hourlyItems;

        public HourlyChartCard(List<HourlyChartView.ChartPoint> hourlyItems) {
            super(com.androidweather.projects.zhiqing.R.layout.item_aqi_hourly);
            this.hourlyItems = hourlyItems;
        }

        @Override
        public void onBind(ItemViewHolder holder) {
            holder.setText(com.third.party.tts.R.id.titleTv, StringLookup.lookup(""));

            HourlyChartView hourlyChartView = holder.itemView.findViewById(com.third.party.tts.R.id.hourlyChartView);
            hourlyChartView.setData(StringLookup.lookup(""), hourlyItems);
        }
    }

    /**
     * Shows the pollutant readings as a row of chips, each with a colored bar.
     */
    public static final class PollutantListCard extends Card {

        private List<Pollutant> pollutants;
        private int barColor;

        /**
         * Plain value holder. The value is the raw double from the realtime data and is formatted
         * only when a chip is bound.
         */
        public static final class Pollutant {

            public String name;
            public double value;

            public Pollutant(double value, String name){
                this.value = value;
                this.name = name;
            }

        }

        public PollutantListCard(List<Pollutant> pollutants, int color) {
            super(com.androidweather.projects.zhiqing.R.layout.item_aqi_pollutants);
            this.pollutants = pollutants;
            this.barColor = color;
        }

        @Override
        public void onBind(ItemViewHolder holder) {

            RecyclerView recycler = holder.itemView.findViewById(com.third.party.tts.R.id.recycler);
            recycler.setBackgroundColor(Color.WHITE);

            // A row with NOWRAP keeps all six chips on one line. FLEX_START packs them from the
            // start edge, and the chips are vertically centered.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(holder.getContext(), FlexDirection.ROW);
            layoutManager.setAlignItems(AlignItems.CENTER);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setFlexWrap(FlexWrap.NOWRAP);
            recycler.setLayoutManager(layoutManager);

            // A new layout manager and adapter are created on every bind, so a recycled item never
            // keeps another card's chips.
            PollutantChipAdapter adapter = new PollutantChipAdapter(pollutants, this.barColor);
            recycler.setAdapter(adapter);

        }

        public static final class PollutantChipAdapter extends BaseQuickAdapter<Pollutant, BaseViewHolder> {

            private int barColor;

            public PollutantChipAdapter(List<Pollutant> pollutants, int color) {
                super(com.androidweather.projects.zhiqing.R.layout.item_pollutant_chip, pollutants);
                this.barColor = color;
            }

            @Override
            public void convert(@NonNullParamOrField BaseViewHolder holder, Pollutant pollutant) {

                // Each chip gets its own drawable in the level color with 3dp rounded corners. The
                // drawable is not shared between views.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(barColor);
                drawable.setCornerRadius(DensityUtils.dp2px(3));
                View barView = holder.itemView.findViewById(com.third.party.tts.R.id.barView);
                barView.setBackground(drawable);

                holder.setText(com.third.party.tts.R.id.valTv, MessageFormat.format(StringLookup.lookup(""), pollutant.value));
                holder.setText(com.third.party.tts.R.id.titleTv, pollutant.name);

            }

        }
    }

    /**
     * Card whose header content is loaded into a FrameLayout through AnimUtils once the
     * container's width is known.
     */
    public static final class AnimatedHeaderCard extends Card {

        /**
         * Counts setups for this instance only. A fresh instance made by a later buildCards call
         * will set up again.
         */
        private int drawCount;
        private Activity activity;

        public AnimatedHeaderCard(Activity activity) {
            super(com.androidweather.projects.zhiqing.R.layout.item_aqi_header);
            this.activity = activity;
        }

        @Override
        public void onBind(ItemViewHolder bh) {
            // Set up only on the first bind
            if (drawCount < 1){
                // AnimUtils measures the container and passes the result to a CardRevealer made
                // for this card.
                FrameLayout container = bh.itemView.findViewById(com.third.party.tts.R.id.flHeader);
                AnimUtils.measureWidth(container, new CardRevealer(this));
                drawCount++;
            }
        }

        /**
         * The width measured for the container is passed on to AnimUtils.show. The callback
         * receives the container that the loaded view belongs in.
         */
        private void startAnimation(FrameLayout container, Integer width) {
            AnimUtils.show(activity, StringLookup.lookup(""), width, 0, new HeaderLoadCallback(activity, container));
        }

        /**
         * Static entry point to the private startAnimation for callers outside this card.
         */
        public static void startAnimationFor(AnimatedHeaderCard card, FrameLayout container, Integer width) {
            card.startAnimation(container, width);
        }

        /**
         * Load callback that, after the base handling, re-applies the same non-dark status bar
         * text setting that onCreate uses.
         */
        public static final class HeaderLoadCallback extends LoadCallback {

            private Activity activity;

            public HeaderLoadCallback(Activity activity, ViewGroup container) {
                super(container);
                this.activity = activity;
            }

            @Override
            public void onLoaded(View view) {
                super.onLoaded(view);
                StatusBar.setDarkText(activity, false);
            }
        }
    }

    /**
     * Horizontal strip with one entry per day, showing a day label, date, AQI number and level
     * label.
     */
    public static final class TrendCard extends Card {

        private List<TrendPoint> trendPoints;

        /**
         * Null until the first onBind, then replaced on every bind.
         */
        private TrendAdapter adapter;

        public TrendCard(List<TrendPoint> trendPoints) {
            super(com.androidweather.projects.zhiqing.R.layout.item_aqi_trend);
            this.trendPoints = trendPoints;
        }

        public static final class TrendPoint {
            public long timeMillis;

            private String dayLabel;
            /**
             * An empty string means "not formatted yet". If formatting ever yields an empty
             * string, it is redone on each call.
             */
            private String cachedDate = "";
            public int aqiValue;
            public String label = "";
            public int barColor;

            public TrendPoint(long timeMillis, int aqiValue, String label, int barColor) {
                this.timeMillis = timeMillis;
                this.dayLabel = dayLabel;
                this.cachedDate = "";
                this.aqiValue = aqiValue;
                this.label = label;
                this.barColor = barColor;
            }

            /**
             * Formats the date once and caches it. Later calls return the cached text without
             * creating a new SimpleDateFormat.
             */
            public String getDateText() {
                if (!TextUtils.isEmpty(cachedDate))
                    return cachedDate;

                SimpleDateFormat dateFormat = new SimpleDateFormat(StringLookup.lookup(""));
                cachedDate = DateUtils.format(timeMillis, dateFormat);
                return cachedDate;
            }

            /**
             * Marked days get a top-to-bottom gradient of white, light grey and white. All other
             * days get a plain white fill.
             */
            public Drawable buildBackground(boolean marked) {
                int[] colors = null;
                if (marked) {
                    colors = new int[]{0xFFFFFFFF, 0xFFF7F7F7, 0xFFFFFFFF};
                }

                Drawable drawable;
                if (colors == null) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.WHITE);
                    drawable = gradientDrawable;
                } else {
                    drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                }

                return drawable;
            }

            /**
             * Rounded 18dp pill in the level color, used behind the level label.
             */
            public Drawable getBarDrawable() {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DensityUtils.dp2px(18));
                gradientDrawable.setColor(barColor);
                return gradientDrawable;
            }

            /**
             * Compares the formatted text of this point's time with that of now, now minus one day
             * and now plus one day. The first match picks the fixed label; otherwise DateUtils
             * gives a label for the date. The result is stored in dayLabel and returned.
             */
            public String computeDayLabel() {
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringLookup.lookup(""));
                long now = Clock.Companion.currentTime();
                String today = DateUtils.format(now, dateFormat);
                // 1 × 24 × 3600 × 1000 = 86,400,000 ms. The long literal makes the final multiply
                // use long arithmetic.
                long oneDay = 1 * 24 * 3600 * 1000l;
                long yesterdayTime = now - oneDay;
                String yesterday = DateUtils.format(yesterdayTime, dateFormat);
                String tomorrow = DateUtils.format(now + oneDay, dateFormat);
                String target = DateUtils.format(timeMillis, dateFormat);
                if (target.equals(today)) {
                    dayLabel = StringLookup.lookup("");
                } else if (target.equals(yesterday)) {
                    dayLabel = StringLookup.lookup("");
                } else if (target.equals(tomorrow)) {
                    dayLabel = StringLookup.lookup("");
                } else {
                    dayLabel = DateUtils.getDayLabel(timeMillis);
                }
                return dayLabel;
            }

            /**
             * Reads dayLabel, which is set only by computeDayLabel, so that method must run first.
             */
            public boolean isMarked() {
                return dayLabel.equals(StringLookup.lookup(""));
            }
        }

        /**
         * Does nothing before the first bind, since the adapter does not exist until then.
         */
        public void refreshAdapter() {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }

        /**
         * Builds a fresh horizontal layout manager and adapter on each bind. The stored adapter is
         * then the one that refreshAdapter notifies.
         */
        @Override
        public void onBind(ItemViewHolder holder) {
            holder.setText(com.third.party.tts.R.id.titleTv, StringLookup.lookup(""));

            RecyclerView recycler = holder.itemView.findViewById(com.third.party.tts.R.id.recycler);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recycler.setLayoutManager(linearLayoutManager);

            adapter = new TrendAdapter();
            adapter.setData(trendPoints);
            recycler.setAdapter(adapter);
        }

        public static final class TrendAdapter extends SimpleAdapter<TrendPoint, AdapterViewHolder> {

            public TrendAdapter() {
                super(com.androidweather.projects.zhiqing.R.layout.item_aqi_trend_day);
            }

            /**
             * Null items are left as they are. Items whose day label equals the looked-up marker
             * are drawn at half opacity on the gradient background.
             */
            @Override
            public void bindItem(AdapterViewHolder<TrendPoint> bh, TrendPoint trendFlowItem) {
                if (trendFlowItem != null) {
                    String day = trendFlowItem.computeDayLabel();
                    bh.setText(com.third.party.tts.R.id.day_tv, trendFlowItem.computeDayLabel())
                            .setText(com.third.party.tts.R.id.num_tv, String.valueOf(trendFlowItem.aqiValue))
                            .setText(com.third.party.tts.R.id.date_tv, trendFlowItem.getDateText())
                            .setText(com.third.party.tts.R.id.lagacy_aqi_tv, trendFlowItem.label);

                    // The bar is the level label view itself, so the label text sits on the
                    // rounded color pill.
                    View barView = bh.itemView.findViewById(com.third.party.tts.R.id.lagacy_aqi_tv);
                    barView.setBackground(trendFlowItem.getBarDrawable());

                    boolean marked = day.equals(StringLookup.lookup(""));
                    bh.itemView.setAlpha(marked ? 0.5f : 1f);
                    Drawable background = trendFlowItem.buildBackground(marked);
                    bh.itemView.setBackground(background);
                }
            }
        }

    }

    /**
     * Spaces every card after the third; the last card also gets bottom spacing.
     */
    public static final class DividerDecoration extends RecyclerView.ItemDecoration {

        private DividerDecoration() {
        }

        /**
         * Offsets are 8dp on the left, top and right, with bottom spacing only on the last item.
         * For 6 items, positions 3 and 4 get 0 at the bottom and position 5 gets 8dp; positions 0
         * to 2 keep what the base call set.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // A view not bound to the adapter yields -1 here, which fails the check below and gets
            // no extra spacing.
            int position = parent.getChildAdapterPosition(view);

            int borderWidth = DensityUtils.dp2px(8);

            // With no adapter attached, the item count is taken as 0, so no position counts as
            // last.
            if (position > 2) {
                outRect.set(
                        borderWidth,
                        borderWidth,
                        borderWidth,
                        position == (parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount()) - 1 ? borderWidth : 0
                );
            }
        }
    }

}
