package app.media.util;

import android.graphics.Paint;

/** The paint of the high-temperature curve: an orange stroke. */
public class MaxPaintHelper {

    public static void applyPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFF58923);
    }
}
