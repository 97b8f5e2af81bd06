/*
 * Stateless shared Provider. call returns the result of
 * WeatherView.WeatherStyles.sceneForWaitTaskC() as a plain Object, and INSTANCE is the one
 * instance the class creates.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskC implements WeatherView.Provider {
    public static final WaitTaskC INSTANCE = new WaitTaskC();

    /**
     * Discards echoClassName2's result and returns "WaitTaskCWaitTaskC".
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

    /**
     * Empty 44-step loop; spinCycle2 runs an empty 40-step loop.
     */
    public void spinCycle1() {
        for (int i = 0; i < 44; i++) {
        }
    }

    public void spinCycle2() {
        for (int i = 0; i < 40; i++) {
        }
    }

    /**
     * Calls echoClassName1, which calls echoClassName2, so the doubled name is computed three
     * times before being returned.
     */
    public String echoClassName3() {
        echoClassName1();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskC();
    }
}
