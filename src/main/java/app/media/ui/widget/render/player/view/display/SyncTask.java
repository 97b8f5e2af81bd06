/*
 * Stateless singleton provider whose call forwards to WeatherView.WeatherStyles.loadSync and
 * returns that result unchanged.
 */
package app.media.ui.widget.render.player.view.display;

public final class SyncTask implements WeatherView.Provider {
    public static final SyncTask INSTANCE = new SyncTask();

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.loadSync();
    }
}
