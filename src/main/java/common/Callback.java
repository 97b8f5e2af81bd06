package common;

/** An action without arguments or result. */
public interface Callback {
    void call();
}
