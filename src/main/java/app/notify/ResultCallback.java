package app.notify;

/** Receives the result of an asynchronous call. */
public interface ResultCallback {
    void call(Object result);
}
