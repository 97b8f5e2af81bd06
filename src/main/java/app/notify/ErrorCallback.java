package app.notify;

/** Called with the failure that stopped a task chain. */
public interface ErrorCallback {
    void call(Throwable e);
}
