/*
 * Checks that SubscriberBase, subscribed to a PublishProcessor, requests values on subscription so
 * that its onNext receives them. It also checks that dispose cancels the upstream subscription, so
 * later values are not delivered and the processor is left with no subscribers.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.processors.PublishProcessor;

public class SubscriberBaseTest {

    @Test
    public void requestsOnStartAndDisposeCancelsTheSubscription() {
        PublishProcessor<Integer> source = PublishProcessor.create();
        List<Object> received = new ArrayList<>();
        SubscriberBase<Integer> subscriber = new SubscriberBase<Integer>() {
            @Override public void onNext(Integer value) { received.add(value); }
            @Override public void onError(Throwable error) { received.add(error); }
            @Override public void onComplete() { received.add("complete"); }
        };
        source.subscribe(subscriber);
        // A PublishProcessor signals a backpressure error to a subscriber with no outstanding
        // request, so receiving 1 and 2 shows that the base class requested on start.
        source.onNext(1);
        source.onNext(2);

        subscriber.dispose();
        // After dispose, value 3 must not arrive, and neither onError nor onComplete may have run.
        source.onNext(3);

        assertEquals(Arrays.asList(1, 2), received);
        assertTrue(subscriber.isDisposed());
        assertFalse(source.hasSubscribers());
    }
}
