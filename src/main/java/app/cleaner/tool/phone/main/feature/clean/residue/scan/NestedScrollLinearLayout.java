/*
 * A LinearLayout that acts as a nested-scrolling child. The typed calls of NestedScrollingChild2
 * and NestedScrollingChild3 are routed to a single NestedScrollingChildHelper, which finds a
 * cooperating parent and passes scroll deltas up to it. The helper is built and enabled on first
 * use, so nested scrolling works without any setup call. A flag set through setInterceptTouchEvent
 * makes the layout keep every touch event from its children.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedScrollLinearLayout extends LinearLayout implements NestedScrollingChild2, NestedScrollingChild3 {

    private final String className = getClass().getSimpleName();
    private boolean intercepting;
    /**
     * Created lazily by getScrollingChildHelper. Every helper call goes through that getter, so it
     * is never used before it exists.
     */
    private NestedScrollingChildHelper scrollingChildHelper;

    public NestedScrollLinearLayout(@NonNull Context context) {
        super(context);
    }

    public NestedScrollLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NestedScrollLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private NestedScrollingChildHelper getScrollingChildHelper() {
        if (scrollingChildHelper == null) {
            scrollingChildHelper = new NestedScrollingChildHelper(this);
            // The helper ignores start and dispatch calls while disabled, so it is enabled as soon
            // as it is created.
            scrollingChildHelper.setNestedScrollingEnabled(true);
        }
        return scrollingChildHelper;
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        // The parent writes what it used into consumed as [x, y]. The result is true when the
        // parent took any part of dx or dy.
        return getScrollingChildHelper().dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        // The NestedScrollingChild3 form. The parent adds the part of the unconsumed deltas it
        // used into consumed, so that array must not be null.
        getScrollingChildHelper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        // Returns whether the scroll deltas were passed to a parent.
        return getScrollingChildHelper().dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        // type separates touch-driven scrolling from non-touch scrolling such as a fling, and each
        // type tracks its own parent.
        return getScrollingChildHelper().hasNestedScrollingParent(type);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (intercepting) {
            // Returns the flag itself, which is true on this path, so the children stop receiving
            // the gesture.
            return intercepting;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setInterceptTouchEvent(boolean value) {
        this.intercepting = value;
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        // Returns true when a parent accepted. Each successful start should be ended by
        // stopNestedScroll with the same type.
        return getScrollingChildHelper().startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        getScrollingChildHelper().stopNestedScroll(type);
    }

    public void spinIdle() {
        for (int i = 0; i < 81; i++) {}
    }

    public void spinIdleAlt() {
        for (int i = 0; i < 46; i++) {}
    }

    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        // Returns "NestedScrollLinearLayoutNestedScrollLinearLayout" for this class. An empty name
        // is returned unchanged.
        return k + k;
    }

    public String getSimpleNameTwice() {
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

}
