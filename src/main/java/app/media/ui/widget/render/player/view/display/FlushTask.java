/*
 * Stateless singleton provider whose call forwards to WeatherView.WeatherStyles.loadFlush and
 * returns that result unchanged.
 */
package app.media.ui.widget.render.player.view.display;

public final class FlushTask implements WeatherView.Provider {
    public static final FlushTask INSTANCE = new FlushTask();

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.loadFlush();
    }
}
