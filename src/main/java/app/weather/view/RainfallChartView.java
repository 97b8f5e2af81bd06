/*
 * Draws one bar per rain sample across the full width, coloured by the first ColorLevel that
 * contains its intensity, with a thin cursor above them. The cursor position comes from the total
 * time spent playing, taken modulo one sweep. setPlay starts and stops that clock, and while
 * playing each onDraw asks for another frame, so the cursor moves until playback stops.
 */
package app.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import app.notify.ColorLevel;
import app.notify.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The minute-rain chart: a bar a sample, as high as its intensity and in the colour of the band
 * that covers it. While it plays, a cursor runs over the samples again and again; stopped, it stays.
 */
public class RainfallChartView extends View {

    /**
     * One pass of the cursor from the left edge to the right edge takes 6000 ms of play time.
     */
    private static final long SWEEP_MILLIS = 6000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ColorLevel> colorLevels = new ArrayList<>();
    private List<RainfallSample> samples = new ArrayList<>();
    private boolean playing;
    /**
     * Play time gathered by earlier runs, so a stopped cursor resumes from where it stopped.
     */
    private long playedMillis;
    /**
     * Uptime at which the current run began; it is read only while playing is true.
     */
    private long playStart;

    public RainfallChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<ColorLevel> colorLevels, List<RainfallSample> samples) {
        this.colorLevels = colorLevels;
        this.samples = samples;
        invalidate();
    }

    public void setPlay(boolean play) {
        // A repeated call returns early, so a stop cannot add the elapsed time twice and a start
        // cannot reset the run's start time.
        if (play == playing) {
            return;
        }
        if (play) {
            playStart = SystemClock.uptimeMillis();
        } else {
            playedMillis += SystemClock.uptimeMillis() - playStart;
        }
        playing = play;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Math.max keeps the width finite for an empty list; the loop then draws nothing and only
        // the cursor shows.
        float width = getWidth() / (float) Math.max(1, samples.size());
        for (int i = 0; i < samples.size(); i++) {
            float intensity = samples.get(i).intensity;
            paint.setColor(colorOf(intensity));
            // The bar's top is height × (1 − min(1, intensity)). With a height of 200 and an
            // intensity of 0.25 the top is at 150, so the bar is 50 px tall; an intensity of 1 or
            // more fills the whole height.
            canvas.drawRect(i * width, getHeight() * (1F - Math.min(1F, intensity)), (i + 1) * width, getHeight(), paint);
        }
        long played = playedMillis + (playing ? SystemClock.uptimeMillis() - playStart : 0L);
        // For example, 7500 ms played gives 7500 % 6000 = 1500, so x is a quarter of the width.
        float x = getWidth() * (played % SWEEP_MILLIS) / (float) SWEEP_MILLIS;
        paint.setColor(0xFF263238);
        // The cursor is 2 dp wide, centred on x.
        canvas.drawRect(x - DensityUtils.dp2px(1F), 0, x + DensityUtils.dp2px(1F), getHeight(), paint);
        if (playing) {
            // The next frame is requested only while playing, so a stopped chart stops redrawing.
            postInvalidateOnAnimation();
        }
    }

    private int colorOf(float intensity) {
        for (ColorLevel level : colorLevels) {
            if (level.contains(intensity)) {
                return level.getColor();
            }
        }
        // When no level contains the intensity, the bar is drawn transparent and cannot be seen.
        return Color.TRANSPARENT;
    }

    /** The rain intensity of one minute, from 0 to 1. */
    public static class RainfallSample {
        public final float intensity;

        public RainfallSample(float intensity) {
            this.intensity = intensity;
        }
    }
}
