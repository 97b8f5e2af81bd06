/*
 * Base FlowableSubscriber that holds its Subscription in an atomic reference, requests everything
 * on start by default, and cancels through dispose. request needs onSubscribe to have run first,
 * since the reference starts empty.
 */
package app.notify;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SubscriberBase<T> implements FlowableSubscriber<T>, Disposable {
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();
    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce rejects a second subscription, so onStart runs at most once.
        if (EndConsumerHelper.setOnce(subscription, s, getClass())) {
            onStart();
        }
    }

    public void onStart() {
        subscription.get().request(Long.MAX_VALUE);
    }

    public final void request(long n) {
        subscription.get().request(n);
    }

    public final void cancel() {
        dispose();
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() {
        // Disposal replaces the reference with the cancelled marker, which this check compares
        // against.
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
}
