/*
 * Maps each kind of weather to a drawable resource id, which getImage returns for use in an image
 * view.
 */
package app.weather.client.core.feature.data.source.model.style;

import app.weather.client.android.core.res.R;

/** The still picture of a kind of weather. */
public enum WeatherStyle {
    CLEAR(R.drawable.weather_clear),
    CLOUDY(R.drawable.weather_cloudy),
    RAIN(R.drawable.weather_rain),
    SNOW(R.drawable.weather_snow),
    FOG(R.drawable.weather_fog);

    /**
     * The drawable resource id set by the constant.
     */
    private final int image;

    WeatherStyle(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
