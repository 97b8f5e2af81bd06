/*
 * A stateless singleton PaintHolder.PaintApplier whose applyPaint hands each Paint to
 * MaxPaintHelper.applyPaint. Callers pass the shared INSTANCE wherever an applier is expected. The
 * other public methods neither read nor change any Paint.
 */
package app.media.util;

import android.graphics.Paint;

public final class MaxPaintApplier implements PaintHolder.PaintApplier {

    /**
     * INSTANCE is the class's only field, so this one object can serve every caller.
     */
    public final static MaxPaintApplier INSTANCE = new MaxPaintApplier();

    public String buildClassTag() {
        buildClassName();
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

    public String buildClassLabel() {
        buildClassName();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public String buildClassName() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) return className;
        return className + className;
    }

    public void delayShortA() {
        for (int n = 0; n < 6; n++) {
        }
    }

    public void delayLongA() {
        for (int n = 0; n < 62; n++) {
        }
    }

    public void runBatchA() {
        for (int n = 0; n < 51; n++) {
        }
        delayShortA();
    }

    public void runBatchB() {
        delayLongA();
        for (int n = 0; n < 30; n++) {
        }
    }

    public void runBatchC() {
        runBatchB();
        for (int n = 0; n < 30; n++) {
        }
    }

    /**
     * Final, so subclasses cannot change the delegation; all paint settings are left to
     * MaxPaintHelper.
     */
    @Override
    public final void applyPaint(Paint paint) {
        MaxPaintHelper.applyPaint(paint);
    }
}
