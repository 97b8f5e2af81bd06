/*
 * Runs one fixed WeatherView blur request. The owner view and the scene are captured once in the
 * constructor, and each run passes that same pair to the static WeatherView.blurSceneOf. The
 * remaining methods read or change no fields.
 */
package app.media.ui.widget.render.player.view.display;

public final class DelegatingRunnable implements Runnable {
    public final WeatherView owner;
    public final WeatherView.WeatherScene request;

    /**
     * Runs an empty 27-step loop and then spinCycle2's empty 13-step loop.
     */
    public void spinCycle1() {
        for (int i = 0; i < 27; i++) {
        }
        spinCycle2();
    }

    /**
     * Calls echoClassName2, which calls echoClassName3, and discards both results. It then returns
     * the simple class name twice over, "DelegatingRunnableDelegatingRunnable". The class is final
     * and named, so the empty-name branch never runs.
     */
    public String echoClassName1() {
        echoClassName2();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public String echoClassName2() {
        echoClassName3();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public String echoClassName3() {
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public DelegatingRunnable(WeatherView owner, WeatherView.WeatherScene request) {
        this.owner = owner;
        this.request = request;
    }

    public void spinCycle2() {
        for (int i = 0; i < 13; i++) {
        }
    }

    @Override
    public final void run() {
        WeatherView.blurSceneOf(this.owner, this.request);
    }
}
