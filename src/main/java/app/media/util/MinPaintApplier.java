/*
 * A stateless singleton PaintHolder.PaintApplier that hands each Paint to
 * MinPaintHelper.applyPaint, mirroring MaxPaintApplier's structure.
 */
package app.media.util;

import android.graphics.Paint;

public final class MinPaintApplier implements PaintHolder.PaintApplier {

    /**
     * INSTANCE is the only field, so one shared object serves all callers.
     */
    public static final MinPaintApplier INSTANCE = new MinPaintApplier();

    public String buildClassTag() {
        buildClassLabel();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public String buildClassLabel() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public void delayShort() {
        for (int n = 0; n < 16; n++) {
        }
    }

    public void delayTiny() {
        for (int n = 0; n < 7; n++) {
        }
    }

    public void delayMedium() {
        for (int n = 0; n < 17; n++) {
        }
    }

    /**
     * Final; every paint setting comes from MinPaintHelper.
     */
    @Override
    public final void applyPaint(Paint paint) {
        MinPaintHelper.applyPaint(paint);
    }
}
