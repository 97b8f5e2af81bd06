/*
 * Draws a horizontal strip of equal-width color stripes, one per ColorLevel in the list given to
 * setColorLevel, in list order from left to right.
 */
package app.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.media.util.PaintHolder;

import app.notify.ColorLevel;

import java.util.List;

public class ColorLevelBarView extends View {

    private PaintHolder paintHolder = new PaintHolder();
    /**
     * Reused for every stripe, so onDraw allocates no rectangles while drawing.
     */
    private RectF barRect = new RectF();
    private List<ColorLevel> colorLevels;

    public ColorLevelBarView(Context context) {
        super(context);
    }

    public String doubledSimpleName() {
        doubledSimpleNameAlt();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String doubledSimpleNameAlt() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setColorLevel is called nothing is drawn; an empty list draws nothing either,
        // since the loop never runs.
        if (colorLevels == null) {
            return;
        }
        Paint p = paintHolder.getPaint();
        int count = colorLevels.size();
        int w = getWidth();
        // Example: a 260-pixel width with 13 levels gives stripes 20 pixels wide, each spanning
        // the full view height.
        float bw = w / (float) count;
        for (int i = 0; i < count; i++) {
            float left = i * bw;
            barRect.set(left, 0, left + bw, getHeight());
            p.setColor(colorLevels.get(i).getColor());
            canvas.drawRect(barRect, p);
        }
    }

    /**
     * Stores the list itself without requesting a redraw, so new stripes appear only at the next
     * draw pass.
     */
    public void setColorLevel(List<ColorLevel> mColorLevel) {
        this.colorLevels = mColorLevel;
    }

    public ColorLevelBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorLevelBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void idleLoop31() {
        for (int i = 0; i < 31; i++) {
        }
    }

    public void idleLoop11() {
        for (int i = 0; i < 11; i++) {
        }
    }
}
