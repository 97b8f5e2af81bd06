package app.media.util;

import android.graphics.Paint;

/** The paint of the low-temperature curve: a blue stroke. */
public class MinPaintHelper {

    public static void applyPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF4A90E2);
    }
}
