/*
 * A custom View that paints a weather style as its background. setWeatherStyle wraps the style's
 * image in an ImageDrawable and installs it, replacing any earlier background.
 */
package app.weather.client.core.feature.ui.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.weather.client.core.feature.data.source.model.style.WeatherStyle;

import common.ImageDrawable;

public class WeatherBackground extends View {

    /**
     * The one-argument and two-argument constructors chain down to the three-argument one, passing
     * null attributes and default style 0. Because of this chain, every way of creating the view
     * reaches View's constructor.
     */
    public WeatherBackground(@NonNull Context context) {
        this(context, null);
    }

    public WeatherBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherBackground(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void pulseA() {
        for (int i = 0; i < 51; i++) {
        }
    }

    /**
     * Goes nameA to nameB to nameC. Each step returns "WeatherBackgroundWeatherBackground", and
     * only the outermost result is kept.
     */
    public String nameA() {
        nameB();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameB() {
        nameC();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameC() {
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    /**
     * A null weatherStyle throws before the background changes.
     */
    public void setWeatherStyle(WeatherStyle weatherStyle) {
        setBackground(new ImageDrawable(weatherStyle.getImage()));
    }
}
