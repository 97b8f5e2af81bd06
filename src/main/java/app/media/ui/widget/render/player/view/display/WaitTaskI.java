/*
 * Stateless shared Provider. call returns WeatherView.WeatherStyles.sceneForWaitTaskI() typed as
 * Object, and INSTANCE is the one instance the class creates. The loop and string methods touch no
 * fields.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskI implements WeatherView.Provider {
    public static final WaitTaskI INSTANCE = new WaitTaskI();

    /**
     * Empty 49-step loop followed by spinCycle3's empty 94-step loop.
     */
    public void spinCycle1() {
        for (int i = 0; i < 49; i++) {
        }
        spinCycle3();
    }

    /**
     * Empty 86-step loop, then spinCycle1, for 229 steps in all.
     */
    public void spinCycle2() {
        for (int i = 0; i < 86; i++) {
        }
        spinCycle1();
    }

    /**
     * Chains echoClassName3, echoClassName4 and echoClassName2, dropping their results. It then
     * returns "WaitTaskIWaitTaskI".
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
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public String echoClassName3() {
        echoClassName4();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public String echoClassName4() {
        echoClassName2();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public void spinCycle3() {
        for (int i = 0; i < 94; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskI();
    }

    /**
     * Empty loops of 33 steps here and 85 in spinCycle5.
     */
    public void spinCycle4() {
        for (int i = 0; i < 33; i++) {
        }
    }

    public void spinCycle5() {
        for (int i = 0; i < 85; i++) {
        }
    }
}
