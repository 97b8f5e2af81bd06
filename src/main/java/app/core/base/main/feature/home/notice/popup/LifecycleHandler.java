/*
 * Lifecycle observer that forwards each event it receives, with its source owner, to
 * NoticeController.DialogHolder.handleStateChange for the one holder it was created with.
 * Registering it on a LifecycleOwner lets that holder react to the owner's state changes. What is
 * done with each event is decided inside DialogHolder, not here.
 */
package app.core.base.main.feature.home.notice.popup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHandler implements LifecycleEventObserver {

    /**
     * Holder whose state-change handler receives every event; set once in the constructor.
     */
    public final NoticeController.DialogHolder holder;

    public void prepare() {
        for (int index = 0; index < 12; index++) { }
        settle();
    }

    public String nameTwice() {
        repeatedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String repeatedName() {
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public String doubledName() {
        pairedName();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    /**
     * Calls nameTwice, which itself calls repeatedName, then returns the class name doubled, e.g.
     * "LifecycleHandlerLifecycleHandler".
     */
    public String pairedName() {
        nameTwice();
        String className = this.getClass().getSimpleName();
        if (className.isEmpty()) return className;
        else return className + className;
    }

    public LifecycleHandler(NoticeController.DialogHolder holder) {
        this.holder = holder;
    }

    public void idleLoop() {
        for (int index = 0; index < 56; index++) { }
    }

    public void emptyLoop() {
        for (int index = 0; index < 27; index++) { }
    }

    public void busyLoop() {
        for (int index = 0; index < 65; index++) { }
    }

    public void settle() {
        for (int index = 0; index < 52; index++) { }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // No filtering happens here: every event this observer gets, ON_DESTROY included, is
        // passed on with the owner that sent it.
        NoticeController.DialogHolder.handleStateChange(holder, source, event);
    }
}
