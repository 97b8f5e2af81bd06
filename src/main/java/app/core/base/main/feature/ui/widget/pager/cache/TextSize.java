/*
 * Mutable holder for a text run's measured width, line height and ascent in whole pixels, taken
 * from a Paint. measure allocates a new instance while update overwrites an existing one with the
 * same values, so callers can reuse one object.
 */
package app.core.base.main.feature.ui.widget.pager.cache;

import android.graphics.Paint;

public class TextSize {

    public int width;

    public int height;

    public int ascent;

    public TextSize(int width, int height, int ascent) {
        this.width = width;
        this.height = height;
        this.ascent = ascent;
    }

    /**
     * 测量文本尺寸
     *
     * @param text  目标文本
     * @param paint 画笔
     * @return 尺寸信息
     */
    public static TextSize measure(String text, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // measureText returns a float; the cast truncates, so 42.7 becomes 42.
        int width = (int) paint.measureText(text);
        // Font metrics give ascent as negative and descent as positive, so ascent -30 and descent
        // 8 give 38, the line height without leading.
        int height = Math.abs(fm.ascent - fm.descent);
        // Absolute value turns the negative ascent into the distance from the top of the text to
        // its baseline, 30 in the example above.
        int ascent = Math.abs(fm.ascent);

        return new TextSize(width, height, ascent);
    }

    /**
     * 更新文本尺寸
     *
     * @param text  目标文本
     * @param paint 画笔
     * @param size  尺寸信息
     */
    public static void update(String text, Paint paint, TextSize size) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        int height = Math.abs(fm.ascent - fm.descent);
        int ascent = Math.abs(fm.ascent);

        // Width is measured per call from the text, while height and ascent depend only on the
        // paint's font metrics.
        size.width = (int) paint.measureText(text);
        size.height = height;
        size.ascent = ascent;
    }

    public String nameTwice() {
        repeatedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String repeatedName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    /**
     * Leaves width, height and ascent at 0 until update fills them.
     */
    public TextSize() { }

    public void idleLoop() {
        for (int index = 0; index < 7; index++) { }
    }

    public void emptyLoop() {
        for (int index = 0; index < 34; index++) { }
    }

    public void busyLoop() {
        for (int index = 0; index < 20; index++) { }
    }
}
