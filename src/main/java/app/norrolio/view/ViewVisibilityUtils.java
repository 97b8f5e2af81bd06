package app.norrolio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import app.notify.DensityUtils;

class ViewVisibilityUtils extends ViewVisibilityBase {

    public ViewVisibilityUtils() { }

    public void checkIdle() {
        for (int i = 0; i < 39; i++) { }
    }
    public void checkShort() {
        for (int i = 0; i < 19; i++) { }
    }

    @Override
    public boolean isVisibleForState() {
        return false;
    }

    public String getDoubledSimpleName() {
        getDoubledSimpleNameThird();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledSimpleNameAgain() {
        getDoubledSimpleNameThird();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledSimpleNameThird() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    /**
     * Checks whether any part of the view is visible and tags the view with its y position in the window.
     */
    public static boolean isViewVisibleInWindow(Context mContext, View mView, int offset) {
        // mContext must be an Activity, since the cast throws for any other Context.
        Point mScreenSize = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(mScreenSize);
        final int mScreenWidth = mScreenSize.x;
        final int mScreenHeight = mScreenSize.y;

        // The rect starts at the screen size, but getLocalVisibleRect overwrites it, so only its
        // return value decides the result.
        Rect mRect = new Rect(0, 0, mScreenWidth, mScreenHeight);

        int[] location = new int[2];

        // This fills location with the view's window coordinates. location[1], moved by the offset,
        // is then stored as the view's tag, boxed as an Integer.
        mView.getLocationInWindow(location);
        location[1] += DensityUtils.dp2px(offset);
        mView.setTag(location[1]);

        // Returns true when any part of the view is on screen. The tag is set either way.
        if (mView.getLocalVisibleRect(mRect))
            return true;
        else
            return false;
    }

    /**
     * Checks whether the top edge of the view is visible.
     */
    public static boolean isViewTopVisible(View mView) {
        Rect mRect = new Rect();
        mView.getLocalVisibleRect(mRect);

        // The top edge shows when the visible part starts at local y 0. A view scrolled partly off
        // the top has a positive top here.
        return (mRect.top == 0);
    }
}
