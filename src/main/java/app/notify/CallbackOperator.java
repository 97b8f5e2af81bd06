package app.notify;

import rx.OooO0OO;
import rx.observers.OooO0o;

public class CallbackOperator<T> implements OooO0OO.OooO0OO_2<T, T> {
    private final RxAction callback;

    public CallbackOperator(RxAction callback) {
        this.callback = callback;
    }

    @Override
    public RxSubscriber<? super T> call(RxSubscriber<? super T> subscriber) {
        this.callback.call();
        return OooO0o.OooO0o(subscriber);
    }
}
