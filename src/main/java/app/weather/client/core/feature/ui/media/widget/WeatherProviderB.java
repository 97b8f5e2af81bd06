/*
 * A singleton WeatherView.Provider whose call returns WeatherView.WeatherStyles.styleB(), typed as
 * Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderB implements WeatherView.Provider {

    /**
     * Created when the class loads. It holds no per-instance state.
     */
    public static final WeatherProviderB INSTANCE = new WeatherProviderB();

    public void pulseA() {
        for (int i = 0; i < 36; i++) {
        }
        pulseB();
    }

    /**
     * Calls nameB and drops its value, then returns "WeatherProviderBWeatherProviderB".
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
        for (int i = 0; i < 33; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleB();
    }
}
