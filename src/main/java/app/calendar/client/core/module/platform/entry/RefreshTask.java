/*
 * The Runnable that RefreshTimer.schedule posts to DelayedExecutor. When run, it asks the timer it
 * holds to call its action, which happens only if the timer is still enabled. This lets BaseAdView
 * cancel a pending move just by disabling the old timer.
 */
package app.calendar.client.core.module.platform.entry;

public final class RefreshTask implements Runnable {
    /**
     * One task per schedule call. The task keeps its timer reachable until the post has run.
     */
    public final BaseAdView.RefreshTimer timer;

    public RefreshTask(BaseAdView.RefreshTimer timer) {
        this.timer = timer;
    }

    /**
     * Calls fire instead of the action directly, so a timer disabled after posting does nothing
     * when the delay ends.
     */
    @Override
    public final void run() {
        BaseAdView.RefreshTimer.fire(timer);
    }

    /**
     * Runs 45 empty iterations, then idleLoop25Task's 25, with no side effects.
     */
    public void idleLoop45() {
        for (int i = 0; i < 45; i++) {
        }
        idleLoop25Task();
    }

    /**
     * V calls Y, which calls X, while W calls X directly. Each returns "RefreshTaskRefreshTask"
     * for this class and discards the helper's result.
     */
    public String doubledClassNameV() {
        doubledClassNameY();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameW() {
        doubledClassNameX();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameX() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameY() {
        doubledClassNameX();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoop25Task() {
        for (int i = 0; i < 25; i++) {
        }
    }
}
