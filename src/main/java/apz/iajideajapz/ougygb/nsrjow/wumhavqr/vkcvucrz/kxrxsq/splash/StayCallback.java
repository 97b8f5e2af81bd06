/*
 * Holds one observer and, when called, hands that observer to the static
 * ExitDialogs.ExitDialogObserver.handleCall.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import common.Callback;

/**
 * Adapts an ExitDialogs.ExitDialogObserver to the Callback interface, so the observer can be
 * passed wherever a Callback is expected.
 */
public final class StayCallback implements Callback {
    public final ExitDialogs.ExitDialogObserver observer;

    public StayCallback(ExitDialogs.ExitDialogObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void call() {
        // The observer field is final, so every call passes the same instance, null included.
        ExitDialogs.ExitDialogObserver.handleCall(observer);
    }

    /**
     * Runs three empty loops and changes no state.
     */
    public void warmUp() {
        for (int i = 0; i < 27; i++) { }
        idleLoop();
        idleLoop();
    }

    public void idleLoop() {
        for (int i = 0; i < 25; i++) { }
    }

    public String describeClassDoubled() {
        describeClassRepeated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String describeClassRepeated() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }
}
