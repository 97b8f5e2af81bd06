/*
 * A singleton WeatherView.Provider. Its call delegates to WeatherView.WeatherStyles.styleC() and
 * passes the result back unchanged as an Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderC implements WeatherView.Provider {

    /**
     * Created eagerly at class initialization. With no fields, every caller that uses it sees
     * identical behaviour.
     */
    public static final WeatherProviderC INSTANCE = new WeatherProviderC();

    public void pulseA() {
        for (int i = 0; i < 54; i++) {
        }
        pulseC();
    }

    /**
     * Goes nameA to nameB to nameC. Each level rebuilds "WeatherProviderCWeatherProviderC", and
     * only the outer result is returned.
     */
    public String nameA() {
        nameB();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public void pulseB() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public void pulseC() {
        for (int i = 0; i < 6; i++) {
        }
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

    public void pulseD() {
        for (int i = 0; i < 73; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleC();
    }
}
