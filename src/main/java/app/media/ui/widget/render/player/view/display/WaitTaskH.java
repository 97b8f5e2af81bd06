/*
 * Stateless shared Provider. call is declared to return Object and gives back
 * WeatherView.WeatherStyles.sceneForWaitTaskH() unchanged. INSTANCE is the one instance the class
 * creates, and the other methods only loop or build strings.
 */
package app.media.ui.widget.render.player.view.display;

public final class WaitTaskH implements WeatherView.Provider {
    public static final WaitTaskH INSTANCE = new WaitTaskH();

    /**
     * Empty 41-step loop followed by spinCycle3's empty 16-step loop.
     */
    public void spinCycle1() {
        for (int i = 0; i < 41; i++) {
        }
        spinCycle3();
    }

    /**
     * Calls echoClassName3, which calls echoClassName4 and then echoClassName2, discards those
     * results, and returns "WaitTaskHWaitTaskH".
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

    /**
     * Starts the longest chain: 5 calls 1, then 3, 4 and 2, so the doubled name is built five
     * times per call.
     */
    public String echoClassName5() {
        echoClassName1();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    /**
     * Empty 26-step loop with no side effects.
     */
    public void spinCycle2() {
        for (int i = 0; i < 26; i++) {
        }
    }

    public void spinCycle3() {
        for (int i = 0; i < 16; i++) {
        }
    }

    @Override
    public final Object call() {
        return WeatherView.WeatherStyles.sceneForWaitTaskH();
    }
}
