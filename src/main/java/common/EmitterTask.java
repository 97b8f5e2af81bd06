package common;

/** A load that {@link RxHelper#create} runs when the result is subscribed to. */
public interface EmitterTask<T> {
    void subscribe(Emitter<T> emitter);
}
