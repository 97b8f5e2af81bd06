/*
 * A singleton WeatherView.Provider. call returns whatever WeatherView.WeatherStyles.styleG()
 * produces, as an Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderG implements WeatherView.Provider {

    /**
     * Created once when the class loads. The class keeps no state.
     */
    public static final WeatherProviderG INSTANCE = new WeatherProviderG();

    /**
     * Finishes by calling pulseC after its own loop.
     */
    public void pulseA() {
        for (int i = 0; i < 22; i++) {
        }
        pulseC();
    }

    public String nameA() {
        nameB();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameB() {
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    /**
     * Goes nameC to nameD to nameA to nameB. nameB calls nothing, so the chain ends there and
     * never cycles. Each level returns "WeatherProviderGWeatherProviderG", and the inner results
     * are discarded.
     */
    public String nameC() {
        nameD();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameD() {
        nameA();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public void pulseC() {
        for (int i = 0; i < 77; i++) {
        }
    }

    public void pulseB() {
        for (int i = 0; i < 37; i++) {
        }
    }

    public void pulseD() {
        for (int i = 0; i < 41; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleG();
    }
}
