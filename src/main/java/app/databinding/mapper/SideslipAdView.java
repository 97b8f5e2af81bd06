package app.databinding.mapper;

import android.content.Context;
import android.widget.FrameLayout;

/** The side-slip ad's view at the screen's edge: it holds the ad and is shown or hidden. */
public class SideslipAdView extends FrameLayout {

    public SideslipAdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
