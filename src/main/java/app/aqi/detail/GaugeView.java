package app.aqi.detail;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/** The band behind the top of the air-quality screen: the level's gradient, as tall as it is told. */
public class GaugeView extends View {

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradient(int[] colors, int height) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors));
        getLayoutParams().height = height;
        requestLayout();
    }
}
