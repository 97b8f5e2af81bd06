/*
 * Stateless singleton provider whose call forwards to WeatherView.WeatherStyles.loadCache and
 * returns that result unchanged.
 */
package app.media.ui.widget.render.player.view.display;

public final class CacheTask implements WeatherView.Provider {

    public static final CacheTask INSTANCE = new CacheTask();

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.loadCache();
    }
}
