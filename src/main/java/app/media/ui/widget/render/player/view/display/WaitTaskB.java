/*
 * Stateless shared Provider. call is declared to return Object and hands back
 * WeatherView.WeatherStyles.sceneForWaitTaskB() unchanged. INSTANCE is the one instance the class
 * creates, and no method here keeps state.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskB implements WeatherView.Provider {
    public static final WaitTaskB INSTANCE = new WaitTaskB();

    /**
     * Runs spinCycle4 (33 steps), then its own empty 39-step loop, then spinCycle3 (36 steps).
     */
    public void spinCycle1() {
        spinCycle4();
        for (int i = 0; i < 39; i++) {
        }
        spinCycle3();
    }

    /**
     * Empty 68-step loop followed by spinCycle4.
     */
    public void spinCycle2() {
        for (int i = 0; i < 68; i++) {
        }
        spinCycle4();
    }

    /**
     * Discards echoClassName3's result and returns "WaitTaskBWaitTaskB"; the final named class
     * never has an empty simple name.
     */
    public String echoClassName1() {
        echoClassName3();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public String echoClassName2() {
        echoClassName4();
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

    public String echoClassName4() {
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public void spinCycle3() {
        for (int i = 0; i < 36; i++) {
        }
    }

    /**
     * Chains to echoClassName1 and then to echoClassName3, so one call builds the doubled name
     * three times and returns the last one.
     */
    public String echoClassName5() {
        echoClassName1();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public void spinCycle4() {
        for (int i = 0; i < 33; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskB();
    }
}
