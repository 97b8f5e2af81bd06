/*
 * Stateless singleton provider whose call forwards to WeatherView.WeatherStyles.loadWarmup and
 * returns that result unchanged.
 */
package app.media.ui.widget.render.player.view.display;

public final class WarmupTask implements WeatherView.Provider {

    public static final WarmupTask INSTANCE = new WarmupTask();

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.loadWarmup();
    }
}
