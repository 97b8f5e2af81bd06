/*
 * Stateless singleton provider whose call forwards to WeatherView.WeatherStyles.loadInit and
 * returns that result unchanged.
 */
package app.media.ui.widget.render.player.view.display;

public final class InitTask implements WeatherView.Provider {

    public static final InitTask INSTANCE = new InitTask();

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.loadInit();
    }

}
