package app.client.core.common.module.policy.check.gate.guard;

import app.notify.Action;
import notify.PolicyHelper;

/** Lets an action run only once the user agreed to the privacy policy. */
public class ActionGuard {

    /** Runs the action if it is allowed; returns whether it ran. */
    public boolean call(Action action) {
        if (!PolicyHelper.isAccepted()) {
            return false;
        }
        action.call();
        return true;
    }
}
