package app.weather.forecast.client.main.ui.common.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Backgrounds of the weather screens' cards. */
public final class CardDrawables {

    /** A diagonal gradient from the start colour to the end colour. */
    public static Drawable gradient(int startColor, int endColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{startColor, endColor});
    }
}
