package app.notify;

/** An action without arguments or result. */
public interface Action {
    void call();
}
