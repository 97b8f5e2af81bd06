/*
 * An Instrumentation subclass whose two lifecycle overrides only defer to the base class. Its
 * other methods run empty loops or return the doubled simple class name, and they share no state.
 */
package app.calendar.client.core.module.platform.entry;

import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

public final class LoopInstrumentation extends Instrumentation {

    /**
     * Runs 25 empty iterations, then idleLoop30Instr's 30, then toggleLoopB's 33, all in that
     * fixed order.
     */
    public void toggleLoopA() {
        for (int i = 0; i < 25; i++) {
        }
        idleLoop30Instr();
        toggleLoopB();
    }

    public void toggleLoopB() {
        for (int i = 0; i < 33; i++) {
        }
    }

    /**
     * Defers to the base class, so Application.onCreate is still called as usual.
     */
    @Override
    public void callApplicationOnCreate(Application app) {
        super.callApplicationOnCreate(app);
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
    }

    /**
     * Calls R, then returns the simple class name twice, such as
     * "LoopInstrumentationLoopInstrumentation".
     */
    public String doubledClassNameQ() {
        doubledClassNameR();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameR() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoop30Instr() {
        for (int i = 0; i < 30; i++) {
        }
    }
}
