/*
 * Draws an AQI gauge behind the text view's own text. A faint full arc comes first, then a white
 * arc whose sweep is proportional to the value clamped to 0-500. setValue puts the number and its
 * label on two centred lines.
 */
package app.weather.forecast.client.main.ui.common.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import app.notify.DensityUtils;

/** The AQI gauge: an arc filled as far as the value on the 0-500 scale, the value and its label inside. */
public class GaugeBar extends TextView {
    private static final int MAX = 500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int value;

    public GaugeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DensityUtils.dp2px(8));
    }

    public void setValue(int value, String label) {
        this.value = value;
        setText(value + "\n" + label);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The largest centred square, less one stroke width, so the 8dp stroke stays inside the
        // view.
        float size = Math.min(getWidth(), getHeight()) - paint.getStrokeWidth();
        arc.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setColor(0x55FFFFFF);
        // The track starts at 135 degrees (lower left) and sweeps 270 degrees clockwise, leaving a
        // gap at the bottom.
        canvas.drawArc(arc, 135, 270, false, paint);
        paint.setColor(0xFFFFFFFF);
        // Example: a value of 250 sweeps 270*250/500 = 135 degrees. A value of 600 is clamped to
        // 500 and fills the whole track, and a negative value sweeps zero.
        canvas.drawArc(arc, 135, 270f * Math.max(0, Math.min(value, MAX)) / MAX, false, paint);
        // The text is drawn after the arcs, so it sits on top of them.
        super.onDraw(canvas);
    }
}
