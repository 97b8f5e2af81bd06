/*
 * Stateless shared Provider. call returns whatever WeatherView.WeatherStyles.sceneForWaitTaskA()
 * produces, typed as Object, so callers must cast it.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskA implements WeatherView.Provider {
    public static final WaitTaskA INSTANCE = new WaitTaskA();

    /**
     * Runs an empty 98-step loop and then spinCycle2's empty 16-step loop.
     */
    public void spinCycle1() {
        for (int i = 0; i < 98; i++) {
        }
        spinCycle2();
    }

    public void spinCycle2() {
        for (int i = 0; i < 16; i++) {
        }
    }

    /**
     * Discards echoClassName2's result and returns "WaitTaskAWaitTaskA".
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

    public void spinCycle3() {
        for (int i = 0; i < 55; i++) {
        }
    }

    public void spinCycle4() {
        for (int i = 0; i < 59; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskA();
    }
}
