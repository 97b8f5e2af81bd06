/*
 * A singleton WeatherView.Provider. call returns WeatherView.WeatherStyles.styleL(), typed as
 * Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderL implements WeatherView.Provider {

    /**
     * Created once at class initialization. The class has no fields.
     */
    public static final WeatherProviderL INSTANCE = new WeatherProviderL();

    /**
     * Ends by calling pulseB after its own loop.
     */
    public void pulseA() {
        for (int i = 0; i < 68; i++) {
        }
        pulseB();
    }

    public void pulseB() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public String nameA() {
        nameD();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameB() {
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    /**
     * Goes nameC to nameA to nameD to nameB. nameB calls nothing, so the chain stops there. Each
     * level returns "WeatherProviderLWeatherProviderL", and the inner values are discarded.
     */
    public String nameC() {
        nameA();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameD() {
        nameB();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleL();
    }
}
