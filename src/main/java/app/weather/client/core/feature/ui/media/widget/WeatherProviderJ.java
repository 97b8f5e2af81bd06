/*
 * A singleton WeatherView.Provider whose call returns WeatherView.WeatherStyles.styleJ(), typed as
 * Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderJ implements WeatherView.Provider {

    /**
     * Created once at class initialization. It has no fields.
     */
    public static final WeatherProviderJ INSTANCE = new WeatherProviderJ();

    public void pulseA() {
        for (int i = 0; i < 84; i++) {
        }
        pulseD();
    }

    /**
     * After its own loop, calls pulseD and then pulseA. pulseA ends by calling pulseD again, so
     * one call to pulseB runs pulseD twice.
     */
    public void pulseB() {
        for (int i = 0; i < 52; i++) {
        }
        pulseD();
        pulseA();
    }

    /**
     * Calls nameB, drops its result, and returns "WeatherProviderJWeatherProviderJ".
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

    public void pulseC() {
        for (int i = 0; i < 49; i++) {
        }
    }

    public void pulseD() {
        for (int i = 0; i < 60; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleJ();
    }
}
