/*
 * Wraps a Dispatcher and one of its tasks as a Runnable, so the pair can be posted anywhere a
 * Runnable is accepted. run passes both to Dispatcher.dispatch. The two fields are fixed at
 * construction.
 */
package apz.sdk.ads.core.feature.ui.ad.listener;

public final class DispatchRunnable implements Runnable {

    public final Dispatcher dispatcher;
    public final Dispatcher.Task task;

    public DispatchRunnable(Dispatcher dispatcher, Dispatcher.Task task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        // Each run dispatches the same task again. The runnable does not record whether it has
        // already run.
        Dispatcher.dispatch(dispatcher, task);
    }

    // 空循环，无副作用
    public void countTo27And91() {
        for (int i = 0; i < 27; i++) {}
        countTo91();
    }

    public void countTo91() {
        for (int i = 0; i < 91; i++) {}
    }

    public void countTo51() {
        for (int i = 0; i < 51; i++) {}
    }

    /**
     * Returns the simple name twice, "DispatchRunnableDispatchRunnable", or an empty string when
     * the name is empty.
     */
    public String doubledSimpleName() {
        repeatedSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
