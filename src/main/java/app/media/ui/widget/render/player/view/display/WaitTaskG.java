/*
 * Stateless shared Provider. call returns WeatherView.WeatherStyles.sceneForWaitTaskG() as a plain
 * Object, and INSTANCE is the one instance the class creates.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskG implements WeatherView.Provider {
    public static final WaitTaskG INSTANCE = new WaitTaskG();

    /**
     * Empty 76-step loop; spinCycle2 runs an empty 84-step loop.
     */
    public void spinCycle1() {
        for (int i = 0; i < 76; i++) {
        }
    }

    /**
     * Discards echoClassName3's result and returns "WaitTaskGWaitTaskG".
     */
    public String echoClassName1() {
        echoClassName3();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    /**
     * Calls echoClassName1, which calls echoClassName3, so the doubled name is built three times.
     */
    public String echoClassName2() {
        echoClassName1();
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

    public void spinCycle2() {
        for (int i = 0; i < 84; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskG();
    }
}
