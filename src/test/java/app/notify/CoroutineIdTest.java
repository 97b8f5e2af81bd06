/*
 * Checks that running code in a CoroutineId context appends the id to the thread's name for as
 * long as it runs, and puts the name back when it leaves.
 */
package app.notify;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public class CoroutineIdTest {

    @Test
    public void theThreadNameCarriesTheIdInsideTheCoroutineAndIsRestoredAfter() throws Exception {
        String before = Thread.currentThread().getName();

        String inside = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, outer) ->
                BuildersKt.withContext(new CoroutineId(7), (innerScope, inner) -> Thread.currentThread().getName(), outer));

        // With id 7, a thread named "main" would read "main @coroutine#7" inside withContext and
        // plain "main" again once runBlocking returns.
        assertEquals(before + " @coroutine#7", inside);
        assertEquals(before, Thread.currentThread().getName());
    }
}
