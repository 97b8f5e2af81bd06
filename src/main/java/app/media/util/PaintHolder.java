package app.media.util;

import android.graphics.Paint;

/** A Paint that a view keeps and reuses: drawn with as it is, or handed out by getPaint(). */
public class PaintHolder extends Paint {

    public PaintHolder() {
        super(ANTI_ALIAS_FLAG);
    }

    public Paint getPaint() {
        return this;
    }

    /** Sets up a paint for one kind of line or text. */
    public interface PaintApplier {
        void applyPaint(Paint paint);
    }
}
