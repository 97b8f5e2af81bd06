/*
 * A singleton WeatherView.Provider whose call returns WeatherView.WeatherStyles.styleH(), typed as
 * Object.
 */
package app.weather.client.core.feature.ui.media.widget;

import app.media.ui.widget.render.player.view.display.WeatherView;

public final class WeatherProviderH implements WeatherView.Provider {

    /**
     * Created eagerly at class initialization. It has no fields.
     */
    public static final WeatherProviderH INSTANCE = new WeatherProviderH();

    /**
     * Calls nameE2 before its own loop. Despite its name, nameE2 returns nothing.
     */
    public void pulseA() {
        nameE2();
        for (int i = 0; i < 86; i++) {
        }
    }

    /**
     * Goes nameA to nameE to nameC to nameD, while nameB joins the same chain at nameC. nameD
     * calls nothing, so every path ends. Each path returns "WeatherProviderHWeatherProviderH".
     */
    public String nameA() {
        nameE();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public String nameB() {
        nameC();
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

    public String nameE() {
        nameC();
        String s = getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    public void nameE2() {
        for (int i = 0; i < 92; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.styleH();
    }
}
