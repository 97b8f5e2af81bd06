/*
 * A singleton WeatherView.Provider. call returns WeatherView.WeatherStyles.styleD() without
 * casting or checking it.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderD implements WeatherView.Provider {

    /**
     * The shared instance, built once as the class initializes. No fields exist to diverge between
     * instances.
     */
    public static final WeatherProviderD INSTANCE = new WeatherProviderD();

    /**
     * Runs nameB and discards its value, then returns the simple name twice,
     * "WeatherProviderDWeatherProviderD".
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

    public void pulseA() {
        for (int i = 0; i < 39; i++) {
        }
    }

    public void pulseB() {
        for (int i = 0; i < 24; i++) {
        }
    }

    public void pulseC() {
        for (int i = 0; i < 39; i++) {
        }
    }

    public void pulseD() {
        for (int i = 0; i < 18; i++) {
        }
    }

    public void pulseE() {
        for (int i = 0; i < 82; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleD();
    }
}
