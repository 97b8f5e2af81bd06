/*
 * A singleton provider that WeatherView can call for a style. call returns whatever
 * WeatherView.WeatherStyles.styleA() yields, typed only as Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderA implements WeatherView.Provider {

    /**
     * Created once when the class initializes. The class has no fields, so this one object can
     * serve every caller.
     */
    public static final WeatherProviderA INSTANCE = new WeatherProviderA();

    public void pulseA() {
        for (int i = 0; i < 71; i++) {
        }
        pulseE();
    }

    /**
     * Calls nameB, ignores its value, then returns "WeatherProviderAWeatherProviderA".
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

    public void pulseB() {
        for (int i = 0; i < 75; i++) {
        }
    }

    public void pulseC() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public void pulseD() {
        for (int i = 0; i < 45; i++) {
        }
    }

    public void pulseE() {
        for (int i = 0; i < 41; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleA();
    }
}
