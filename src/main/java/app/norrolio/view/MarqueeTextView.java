/*
 * Keeps a single-line text view scrolling its text as a marquee without needing real focus. Every
 * constructor runs initMarquee to set single line, marquee ellipsizing and endless repetition. The
 * overrides make the view always report focus while ignoring focus losses, so the marquee keeps
 * going; TextView only runs a marquee on a focused or selected view.
 */
package app.norrolio.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MarqueeTextView extends androidx.appcompat.widget.AppCompatTextView {


    public MarqueeTextView(@NonNull Context context) {
        super(context);
        initMarquee();
    }

    public void layoutIdle() {
        for (int i = 0; i < 95; i++) { }
    }
    public void layoutShort() {
        for (int i = 0; i < 26; i++) { }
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

    public String getDoubledSimpleNameThird() {
        getDoubledSimpleName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarquee();
    }

    private void initMarquee() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // Reporting focus at all times is what starts the marquee without the user focusing the
        // view.
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains reach the superclass, so losing focus does not stop the scrolling.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // Window focus losses are swallowed for the same reason.
        if (focused)
            super.onWindowFocusChanged(focused);
    }
}
