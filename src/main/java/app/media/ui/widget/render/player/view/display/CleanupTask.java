/*
 * Stateless singleton provider whose call simply forwards to WeatherView.WeatherStyles.loadCleanup
 * and returns its result.
 */
package app.media.ui.widget.render.player.view.display;

public final class CleanupTask implements WeatherView.Provider {

    public static final CleanupTask INSTANCE = new CleanupTask();

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.loadCleanup();
    }
}
