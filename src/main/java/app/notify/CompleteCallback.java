package app.notify;

/** Called when a task chain has run to its end. */
public interface CompleteCallback {
    void call();
}
