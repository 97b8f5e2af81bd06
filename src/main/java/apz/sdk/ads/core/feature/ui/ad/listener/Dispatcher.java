package apz.sdk.ads.core.feature.ui.ad.listener;

/** Hands tasks on to be run. */
public interface Dispatcher {
    void dispatch(Task task);

    static void dispatch(Dispatcher dispatcher, Task task) {
        dispatcher.dispatch(task);
    }

    interface Task {
        void run();
    }
}
