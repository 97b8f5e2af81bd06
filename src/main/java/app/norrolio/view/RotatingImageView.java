/*
 * Draws its image spun around the view centre by an angle taken from the drawing time, and
 * requests another frame after each rotated draw, so the spin continues while animationEnabled is
 * true. setEnableAnimation sets the flag and requests a redraw, which either starts the loop or
 * draws the image once unrotated.
 */
package app.norrolio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that keeps rotating its content while the animation is enabled.
 */

public class RotatingImageView extends AppCompatImageView {

    public RotatingImageView(Context context) {
        super(context);
    }

    public RotatingImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void pulseIdle() {
        for (int i = 0; i < 6; i++) { }
    }

    public void pulseShort() {
        for (int i = 0; i < 80; i++) { }
    }
    public void pulseMedium() {
        for (int i = 0; i < 79; i++) { }
    }

    public void pulseLong() {
        for (int i = 0; i < 21; i++) { }
    }

    public void pulseExtra() {
        for (int i = 0; i < 41; i++) { }
    }

    /**
     * Milliseconds per full turn; must be nonzero, because onDraw takes the drawing time modulo
     * it.
     */
    public long rotationPeriod = 1500;
    public boolean animationEnabled = true;

    @SuppressLint("NewApi")
    private final void postRedraw() {
        // From Jelly Bean on, the redraw waits for the next animation frame; older versions
        // invalidate directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            postInvalidateOnAnimation();
        else
            postInvalidate();
    }

    public String getDoubledSimpleName() {
        getDoubledSimpleNameAgain();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledSimpleNameAgain() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (animationEnabled) {
            long drawingTime = getDrawingTime();
            // Fraction of the current turn. For example, drawing time 2250 with period 1500 gives
            // 750 / 1500 = 0.5, a rotation of -180 degrees; the negative angle turns
            // counter-clockwise.
            float progress = ((float) (drawingTime % rotationPeriod)) / rotationPeriod;

            // Save and restore confine the rotation to this image's drawing.
            canvas.save();
            canvas.rotate(-progress * 360, getWidth() / 2, getHeight() / 2);
            super.onDraw(canvas);
            canvas.restore();
            // keep redrawing while the animation is enabled
            postRedraw();
        } else {
            super.onDraw(canvas);
        }
    }

    public void setEnableAnimation(boolean enableAnimation) {
        animationEnabled = enableAnimation;
        postRedraw();
    }
}
