package common;

/** Hands a loaded value on, and says whether it was the last one. */
public interface Emitter<T> {
    void emit(T value, boolean complete);
}
