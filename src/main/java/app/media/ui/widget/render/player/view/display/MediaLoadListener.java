/*
 * Carries a display's load-complete callback back to the MediaDisplayController that created the
 * listener. onComplete calls the static releasePending, which shows that controller's pending
 * display and then clears it. loadMedia creates a new instance for each load and detaches it if a
 * newer load replaces the display first.
 */
package app.media.ui.widget.render.player.view.display;

public final class MediaLoadListener implements MediaDisplay.OnMediaLoadCompleteListener {
    public final MediaDisplayController owner;

    /**
     * Calls echoClassName3, which calls echoClassName2, and discards both results. It then returns
     * "MediaLoadListenerMediaLoadListener"; the class is final and named, so the empty-name branch
     * never runs.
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
     * Empty 15-step loop. spinCycle2 and spinCycle3 run empty loops of 69 and 97 steps.
     */
    public void spinCycle1() {
        for (int i = 0; i < 15; i++) {
        }
    }

    public String echoClassName2() {
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public String echoClassName3() {
        echoClassName2();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public void spinCycle2() {
        for (int i = 0; i < 69; i++) {
        }
    }

    /**
     * Like echoClassName5, it makes one nested echoClassName2 call and then returns the doubled
     * simple name.
     */
    public String echoClassName4() {
        echoClassName2();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public String echoClassName5() {
        echoClassName2();
        String persistentName = getClass().getSimpleName();
        if (persistentName.isEmpty()) {
            return persistentName;
        }
        return persistentName + persistentName;
    }

    public MediaLoadListener(MediaDisplayController owner) {
        this.owner = owner;
    }

    public void spinCycle3() {
        for (int i = 0; i < 97; i++) {
        }
    }

    @Override
    public final void onComplete() {
        MediaDisplayController.releasePending(this.owner);
    }
}
