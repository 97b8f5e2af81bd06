/*
 * Stateless shared Provider. call passes back WeatherView.WeatherStyles.sceneForWaitTaskD() typed
 * as Object, and INSTANCE is the one instance the class creates. The other methods only loop or
 * build strings and touch no fields.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskD implements WeatherView.Provider {
    public static final WaitTaskD INSTANCE = new WaitTaskD();

    /**
     * Runs spinCycle2's empty 55-step loop first, then its own empty 25-step loop.
     */
    public void spinCycle1() {
        spinCycle2();
        for (int i = 0; i < 25; i++) {
        }
    }

    /**
     * Calls echoClassName2, which calls echoClassName4, discards both, and returns
     * "WaitTaskDWaitTaskD".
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
        echoClassName4();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public void spinCycle2() {
        for (int i = 0; i < 55; i++) {
        }
    }

    /**
     * Makes one nested echoClassName4 call and then returns the same doubled name.
     */
    public String echoClassName3() {
        echoClassName4();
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

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskD();
    }
}
