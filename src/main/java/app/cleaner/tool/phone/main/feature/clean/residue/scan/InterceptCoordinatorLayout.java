/*
 * A CoordinatorLayout that can be told to take every touch event away from its children. While
 * setInterceptTouch(true) is in effect, onInterceptTouchEvent answers true before any
 * CoordinatorLayout logic runs, so touches go to this layout's own handling. With false,
 * CoordinatorLayout decides interception as usual. The nested fling and nested scroll overrides
 * only forward to the superclass, so its behaviour is kept.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class InterceptCoordinatorLayout extends CoordinatorLayout {

    private final String className = getClass().getSimpleName();
    /**
     * Starts false. Only setInterceptTouch changes it, and onInterceptTouchEvent reads it on each
     * event.
     */
    private boolean intercepting;

    public InterceptCoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public InterceptCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void spinIdle() {
        for (int i = 0; i < 9; i++) {}
    }

    public void spinIdleAlt() {
        for (int i = 0; i < 24; i++) {}
    }

    public void spinIdleThird() {
        for (int i = 0; i < 30; i++) {}
    }

    public String getSimpleNameDoubled() {
        getSimpleNameThrice();
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        // Returns the simple class name doubled,
        // "InterceptCoordinatorLayoutInterceptCoordinatorLayout" for this class. A subclass gives
        // its own name doubled.
        return k + k;
    }

    public String getSimpleNameTwice() {
        getSimpleNameThrice();
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

    public String getSimpleNameThrice() {
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return super.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return super.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true makes the framework send the rest of the gesture to this layout's
        // onTouchEvent and send a cancel to the child that was receiving it.
        if (intercepting) return true;
        // With the flag off, CoordinatorLayout still lets its children's Behaviors intercept.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        super.onNestedScrollAccepted(child, target, axes, type);
    }

    public void setInterceptTouch(boolean b) {
        // Takes effect on the next call to onInterceptTouchEvent.
        this.intercepting = b;
    }
}
