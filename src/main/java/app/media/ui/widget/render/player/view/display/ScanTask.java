/*
 * Stateless singleton provider whose call forwards to WeatherView.WeatherStyles.loadScan and
 * returns that result unchanged.
 */
package app.media.ui.widget.render.player.view.display;

public final class ScanTask implements WeatherView.Provider {
    public static final ScanTask INSTANCE = new ScanTask();

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.loadScan();
    }

}
