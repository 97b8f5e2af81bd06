/*
 * Hosts a minute-by-minute rainfall display: it inflates its child layout into itself, builds a
 * 13-step color scale and wires the children together. The same scale is drawn as a legend by
 * ColorLevelBarView and passed with the samples to RainfallChartView. The playback control reports
 * play or pause back through onMinutesRainfallChange, which forwards the flag to the chart. Every
 * constructor runs initViews, so the child references are set before setData or any callback can
 * use them.
 */
package app.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.weather.main.feature.home.resources.CustomStyleables;

import app.notify.ColorLevel;
import app.notify.MinutesRainfallListener;

import java.util.ArrayList;
import java.util.List;

public class MinutesRainfallView extends FrameLayout implements MinutesRainfallListener {

    private ColorLevelBarView levelBar;
    private PlaybackControlView playbackControl;
    private RainfallChartView rainfallChart;
    private List<ColorLevel> colorLevels = new ArrayList<>();

    public MinutesRainfallView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Attaching the layout to this view (last argument true) must happen before the
        // findViewById lookups below, which search the inflated children.
        LayoutInflater.from(getContext()).inflate(CustomStyleables.layout.apzuliadjc, this, true);
        // The thirteen opaque colors pair with the predicates in list order; together the
        // predicates reach from below 0.03 up to 1 with no gaps, and none accepts a value above 1.
        colorLevels.add(new ColorLevel(0xFFFFFFFF, f -> isLevel1(f)));
        colorLevels.add(new ColorLevel(0xFF6EE99C, f -> isLevel2(f)));
        colorLevels.add(new ColorLevel(0xFF18E264, f -> isLevel3(f)));
        colorLevels.add(new ColorLevel(0xFF1FCE61, f -> isLevel4(f)));
        colorLevels.add(new ColorLevel(0xFF00DCFD, f -> isLevel5(f)));
        colorLevels.add(new ColorLevel(0xFF00A1FD, f -> isLevel6(f)));
        colorLevels.add(new ColorLevel(0xFF006FFF, f -> isLevel7(f)));
        colorLevels.add(new ColorLevel(0xFFFF0000, f -> isLevel8(f)));
        colorLevels.add(new ColorLevel(0xFFED0000, f -> isLevel9(f)));
        colorLevels.add(new ColorLevel(0xFFD50000, f -> isLevel10(f)));
        colorLevels.add(new ColorLevel(0xFFB636B3, f -> isLevel11(f)));
        colorLevels.add(new ColorLevel(0xFF95149E, f -> isLevel12(f)));
        colorLevels.add(new ColorLevel(0xFF562C9C, f -> isLevel13(f)));
        levelBar = findViewById(CustomStyleables.id.apzuifajil);
        // The legend and the chart receive this one list object.
        levelBar.setColorLevel(colorLevels);
        playbackControl = findViewById(CustomStyleables.id.apzuifajaa);
        // Registers this view so play changes from the control reach onMinutesRainfallChange.
        playbackControl.setOnMinutesRainfallChangeListener(this);
        rainfallChart = findViewById(CustomStyleables.id.apzuifaiww);
    }

    private static Boolean isLevel1(Float f) {
        // The lowest step has no lower bound, so zero and negative values fall here.
        return f < 0.03f;
    }

    private static Boolean isLevel11(Float f) {
        return f >= 0.48f && f <= 0.65f;
    }

    private static Boolean isLevel2(Float f) {
        return f >= 0.03f && f <= 0.103f;
    }

    private static Boolean isLevel12(Float f) {
        return f >= 0.65f && f <= 0.826f;
    }

    private static Boolean isLevel6(Float f) {
        return f >= 0.28f && f <= 0.31f;
    }

    private static Boolean isLevel3(Float f) {
        return f >= 0.103f && f <= 0.1766f;
    }

    private static Boolean isLevel13(Float f) {
        // The top step ends at 1 inclusive; for example 0.9 matches only this predicate.
        return f >= 0.826f && f <= 1f;
    }

    private static Boolean isLevel4(Float f) {
        return f >= 0.1766f && f <= 0.25f;
    }

    private static Boolean isLevel5(Float f) {
        return f >= 0.25f && f <= 0.28f;
    }

    private static Boolean isLevel8(Float f) {
        return f >= 0.35f && f <= 0.39f;
    }

    private static Boolean isLevel7(Float f) {
        return f >= 0.31f && f <= 0.35f;
    }

    private static Boolean isLevel9(Float f) {
        return f >= 0.39f && f <= 0.43f;
    }

    private static Boolean isLevel10(Float f) {
        return f >= 0.43f && f <= 0.48f;
    }

    @Override
    public void onMinutesRainfallChange(boolean play) {
        rainfallChart.setPlay(play);
    }

    public String doubledSimpleName() {
        doubledSimpleNameAlt();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String doubledSimpleNameAlt() {
        // Yields the simple class name repeated, e.g. MinutesRainfallViewMinutesRainfallView, or
        // an empty name unchanged.
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void setData(List<RainfallChartView.RainfallSample> array) {
        // Playback starts as soon as data arrives: the control is switched to playing only after
        // the chart already holds the samples and the color scale.
        rainfallChart.setData(colorLevels, array);
        playbackControl.setPlay(true);
    }

    public MinutesRainfallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MinutesRainfallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void idleLoop9() {
        for (int i = 0; i < 9; i++) {
        }
    }

    public void idleLoop59() {
        for (int i = 0; i < 59; i++) {
        }
    }

    public void idleLoop74() {
        for (int i = 0; i < 74; i++) {
        }
    }

    public void idleLoop86() {
        for (int i = 0; i < 86; i++) {
        }
    }
}
