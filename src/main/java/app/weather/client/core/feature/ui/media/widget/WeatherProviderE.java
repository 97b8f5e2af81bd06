/*
 * A singleton WeatherView.Provider whose call returns WeatherView.WeatherStyles.styleE() as a
 * plain Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderE implements WeatherView.Provider {

    /**
     * Created once when the class initializes. The class holds no state.
     */
    public static final WeatherProviderE INSTANCE = new WeatherProviderE();

    /**
     * Calls nameD directly and ignores its result before returning the same doubled name.
     */
    public String nameA() {
        nameD();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameB() {
        nameD();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    /**
     * Goes nameC to nameB to nameD, three levels deep. Each level returns
     * "WeatherProviderEWeatherProviderE", and only this method's own copy reaches the caller.
     */
    public String nameC() {
        nameB();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameD() {
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public void pulseA() {
        for (int i = 0; i < 93; i++) {
        }
    }

    public void pulseB() {
        for (int i = 0; i < 32; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleE();
    }
}
