package app.notify;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SubscriberBase<T> implements StreamSubscriber<T>, Disposable {
    public final AtomicReference<StreamSubscription> subscription = new AtomicReference<>();
    @Override
    public final void onSubscribe(StreamSubscription s) {
        if (SubscriptionUtils.setOnce(subscription, s, getClass())) {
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
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }
}
