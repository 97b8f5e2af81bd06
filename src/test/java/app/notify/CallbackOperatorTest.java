/*
 * Checks that an Observable lifted with CallbackOperator runs the operator's action when a
 * subscriber subscribes, before the source's value reaches that subscriber.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class CallbackOperatorTest {

    @Test
    public void runsItsActionWhenASubscriberSubscribes() {
        List<String> calls = new ArrayList<>();
        Observable<Integer> lifted = Observable.just(1).lift(new CallbackOperator<Integer>(() -> calls.add("action")));
        // Lifting alone must not run the action; only subscribing does.
        assertTrue(calls.isEmpty());

        lifted.subscribe(value -> calls.add("value " + value));

        assertEquals(Arrays.asList("action", "value 1"), calls);
    }
}
