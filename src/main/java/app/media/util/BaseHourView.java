package app.media.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The base of an hourly forecast card: the frame its layout is inflated into, and what it refreshes. */
public abstract class BaseHourView extends FrameLayout {

    public BaseHourView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void refreshHourView();

    public abstract void updateOnUiThread();
}
