/*
 * Stateless shared Provider. call returns WeatherView.WeatherStyles.sceneForWaitTaskF() typed as
 * Object, and INSTANCE is the one instance the class creates.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskF implements WeatherView.Provider {
    public static final WaitTaskF INSTANCE = new WaitTaskF();

    /**
     * Empty 83-step loop followed by spinCycle3's empty 59-step loop.
     */
    public void spinCycle1() {
        for (int i = 0; i < 83; i++) {
        }
        spinCycle3();
    }

    /**
     * Discards echoClassName2's result and returns "WaitTaskFWaitTaskF".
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
     * Empty loops of 6 steps here and 20 in spinCycle4.
     */
    public void spinCycle2() {
        for (int i = 0; i < 6; i++) {
        }
    }

    public void spinCycle3() {
        for (int i = 0; i < 59; i++) {
        }
    }

    public void spinCycle4() {
        for (int i = 0; i < 20; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskF();
    }
}
