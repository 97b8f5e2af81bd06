/*
 * A singleton WeatherView.Provider. call returns WeatherView.WeatherStyles.styleF() typed as
 * Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderF implements WeatherView.Provider {

    /**
     * Built once at class initialization. It has no fields.
     */
    public static final WeatherProviderF INSTANCE = new WeatherProviderF();

    /**
     * Runs pulseB twice, once before and once after its own loop.
     */
    public void pulseA() {
        pulseB();
        for (int i = 0; i < 80; i++) {
        }
        pulseB();
    }

    public void pulseB() {
        for (int i = 0; i < 83; i++) {
        }
    }

    /**
     * Calls nameB, drops its value, and returns "WeatherProviderFWeatherProviderF".
     */
    public String nameA() {
        nameB();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameB() {
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleF();
    }
}
