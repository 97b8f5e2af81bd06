/*
 * A singleton WeatherView.Provider. call returns WeatherView.WeatherStyles.styleK() without
 * inspecting it, as an Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderK implements WeatherView.Provider {

    /**
     * Created eagerly when the class loads. The class keeps no state, so this single object can be
     * shared.
     */
    public static final WeatherProviderK INSTANCE = new WeatherProviderK();

    /**
     * Calls pulseE before its own loop, while pulseB calls pulseD only after its loop.
     */
    public void pulseA() {
        pulseE();
        for (int i = 0; i < 81; i++) {
        }
    }

    public void pulseB() {
        for (int i = 0; i < 72; i++) {
        }
        pulseD();
    }

    /**
     * Goes nameA to nameB to nameD. nameC also ends at nameD, which calls nothing. Every level
     * returns "WeatherProviderKWeatherProviderK", and only the outermost value is kept.
     */
    public String nameA() {
        nameB();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameB() {
        nameD();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameC() {
        nameD();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameD() {
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public void pulseD() {
        for (int i = 0; i < 75; i++) {
        }
    }

    public void pulseE() {
        for (int i = 0; i < 28; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleK();
    }
}
