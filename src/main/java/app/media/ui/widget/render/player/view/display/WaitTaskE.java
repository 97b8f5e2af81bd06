/*
 * Stateless shared Provider. call returns WeatherView.WeatherStyles.sceneForWaitTaskE() as an
 * Object.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskE implements WeatherView.Provider {
    public static final WaitTaskE INSTANCE = new WaitTaskE();

    /**
     * Empty 6-step loop; spinCycle2 runs an empty 64-step loop.
     */
    public void spinCycle1() {
        for (int i = 0; i < 6; i++) {
        }
    }

    /**
     * Discards echoClassName2's result and returns "WaitTaskEWaitTaskE".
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
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public void spinCycle2() {
        for (int i = 0; i < 64; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskE();
    }
}
