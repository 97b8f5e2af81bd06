/*
 * Stateless shared Provider. call returns WeatherView.WeatherStyles.sceneForWaitTaskJ() as a plain
 * Object, and INSTANCE is the one instance the class creates.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskJ implements WeatherView.Provider {
    public static final WaitTaskJ INSTANCE = new WaitTaskJ();

    /**
     * Runs spinCycle4's empty 83-step loop, then its own empty 49-step loop.
     */
    public void spinCycle1() {
        spinCycle4();
        for (int i = 0; i < 49; i++) {
        }
    }

    /**
     * Calls echoClassName2, which calls echoClassName3, discards both, and returns
     * "WaitTaskJWaitTaskJ".
     */
    public String echoClassName1() {
        echoClassName2();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    /**
     * Empty 28-step loop; spinCycle3 runs an empty 41-step loop.
     */
    public void spinCycle2() {
        for (int i = 0; i < 28; i++) {
        }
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

    public void spinCycle3() {
        for (int i = 0; i < 41; i++) {
        }
    }

    public void spinCycle4() {
        for (int i = 0; i < 83; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskJ();
    }
}
