/*
 * A view that fills its bounds with one pill-shaped rounded rectangle drawn with a PaintHolder. It
 * stays transparent until setColor is called. The corner radius is half the height, so the short
 * ends become semicircles when the view is wider than tall.
 */
package app.media.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class RoundRectView extends View {

    /**
     * Reused on every draw to avoid allocating a rectangle per frame.
     */
    private RectF bounds = new RectF();

    /**
     * Passed to drawRoundRect as the Paint, so its color is what gets drawn.
     */
    private PaintHolder paint = new PaintHolder();

    public String buildClassTag() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public String buildClassLabel() {
        buildClassTag();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public String buildClassKey() {
        buildClassTag();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public void spinDelayA() {
        for (int n = 0; n < 66; n++) {
        }
    }

    public void spinDelayB() {
        for (int n = 0; n < 89; n++) {
        }
    }

    public RoundRectView(Context context) {
        super(context);
        // Each constructor starts transparent, so nothing shows before setColor.
        paint.setColor(Color.TRANSPARENT);
    }

    public RoundRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.TRANSPARENT);
    }

    public RoundRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        bounds.set(0, 0, getWidth(), getHeight());
        // For example, a 120x40 view gets x and y radii of 20, making both ends half-circles.
        canvas.drawRoundRect(bounds, getHeight() / 2.0f, getHeight() / 2.0f, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // Schedules the redraw for the next animation frame; postInvalidateOnAnimation may also be
        // called off the UI thread.
        ViewCompat.postInvalidateOnAnimation(this);
    }
}
