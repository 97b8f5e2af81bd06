/*
 * Draws an hourly bar chart. setData stores the unit and points, then asks for a new layout and a
 * redraw. onMeasure makes the view one 48dp column wide per point. onDraw scales each bar against
 * the largest value and writes the value, label and hour around it.
 */
package app.weather.forecast.client.main.chart.hourly.line.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.notify.DensityUtils;

/**
 * An hourly chart: one column per point, a bar as high as its value (against the highest) in its
 * colour, the value and unit above it, its label and hour below it.
 */
public class HourlyChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each point gets 48dp of width, and its bar fills the middle half of that column.
     */
    private final int column = DensityUtils.dp2px(48);
    private String unit = "";
    private List<ChartPoint> points = new ArrayList<>();

    public HourlyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtils.dp2px(11));
    }

    public void setData(String unit, List<ChartPoint> points) {
        this.unit = unit;
        this.points = points;
        // requestLayout is needed because the width depends on the point count; invalidate redraws
        // with the new values.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(points.size() * column, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starts at 1, so all-zero or negative data never divides by zero. Negative values are
        // clamped to 0 below and draw as bars of no height at the baseline.
        int max = 1;
        for (ChartPoint point : points) {
            max = Math.max(max, point.value);
        }
        float text = paint.getTextSize();
        // The bar area leaves 1.5 text heights above for the value and 2.8 below for the label and
        // hour lines. With 22px text in a 300px-high view, bars run from y=33 to y=238.4.
        float top = 1.5f * text;
        float bottom = getHeight() - 2.8f * text;
        for (int i = 0; i < points.size(); i++) {
            ChartPoint point = points.get(i);
            float x = i * column + column / 2f;
            // Example: with max 20 and the bounds above, value 10 gives y = 238.4 - 205.4*10/20 =
            // 135.7, which is half the bar height.
            float y = bottom - (bottom - top) * Math.max(0, point.value) / max;
            paint.setColor(point.color);
            canvas.drawRect(x - column / 4f, y, x + column / 4f, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(point.value + unit, x, y - text / 3, paint);
            canvas.drawText(point.label, x, bottom + 1.2f * text, paint);
            canvas.drawText(String.format(Locale.ROOT, "%02d:00", point.time.get(Calendar.HOUR_OF_DAY)), x, bottom + 2.5f * text, paint);
        }
    }

    /** One column: its label, value, colour and time. */
    public static class ChartPoint {
        private String label = "";
        private int value;
        private int color;
        private Calendar time = Calendar.getInstance();

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setTime(Calendar time) {
            this.time = time;
        }
    }
}
