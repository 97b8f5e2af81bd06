package app.notify;

/** A yes-or-no answer. */
public interface BooleanCallback {
    void call(boolean value);
}
