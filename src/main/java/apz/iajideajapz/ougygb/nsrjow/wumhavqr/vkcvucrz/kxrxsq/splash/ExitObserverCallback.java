/*
 * Stateless Callback whose shared INSTANCE forwards each call to the static
 * ExitDialogs.ExitDialogObserver.handleExitCall.
 */
package apz.iajideajapz.ougygb.nsrjow.wumhavqr.vkcvucrz.kxrxsq.splash;

import common.Callback;

public final class ExitObserverCallback implements Callback {
    /**
     * One shared object serves every caller because the class holds no per-instance state.
     */
    public static final ExitObserverCallback INSTANCE = new ExitObserverCallback();

    @Override
    public final void call() {
        // Calls the static exit handler. Unlike StayCallback, no observer instance is
        // involved.
        ExitDialogs.ExitDialogObserver.handleExitCall();
    }

    /**
     * Runs an empty loop and then idleLoop; nothing is changed.
     */
    public void warmUp() {
        for (int i = 0; i < 33; i++) { }
        idleLoop();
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

    public void idleLoop() {
        for (int i = 0; i < 70; i++) { }
    }
}
