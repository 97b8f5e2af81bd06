package app.core.lib.shared.module.util;

/** A value that may be missing. */
public class MaybeValue<T> {
    private final T value;

    private MaybeValue(T value) {
        this.value = value;
    }

    public static <T> MaybeValue<T> empty() {
        return new MaybeValue<>(null);
    }

    public static <T> MaybeValue<T> of(T value) {
        return new MaybeValue<>(value);
    }

    /** The value, or null when there is none. */
    public T get() {
        return value;
    }
}
