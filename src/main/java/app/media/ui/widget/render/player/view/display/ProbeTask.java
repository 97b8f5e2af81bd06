/*
 * Stateless singleton provider whose call forwards to WeatherView.WeatherStyles.loadProbe and
 * returns that result unchanged.
 */
package app.media.ui.widget.render.player.view.display;

public final class ProbeTask implements WeatherView.Provider {
    public static final ProbeTask INSTANCE = new ProbeTask();

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.loadProbe();
    }
}
