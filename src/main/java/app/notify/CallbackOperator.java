/*
 * Used with lift, it runs the callback each time a subscriber subscribes, before upstream sees
 * that subscriber, then passes every event through unchanged via a wrapping subscriber.
 */
package app.notify;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.observers.Subscribers;

public class CallbackOperator<T> implements Observable.Operator<T, T> {
    private final Action0 callback;

    public CallbackOperator(Action0 callback) {
        this.callback = callback;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
        this.callback.call();
        return Subscribers.wrap(subscriber);
    }
}
