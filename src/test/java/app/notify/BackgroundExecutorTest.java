/*
 * Checks that the BackgroundExecutor from getInstance runs submitted tasks on threads other than
 * the caller's and refuses new work once shut down.
 */
package app.notify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutorTest {

    @Test
    public void runsTasksOnItsPoolUntilShutDown() throws Exception {
        BackgroundExecutor executor = BackgroundExecutor.getInstance();
        // The latch waits for both tasks, and the set records the name of each thread that ran
        // one; it is a concurrent set because the two tasks may run at the same time.
        CountDownLatch done = new CountDownLatch(2);
        Set<String> threads = ConcurrentHashMap.newKeySet();
        for (int i = 0; i < 2; i++) {
            executor.execute(() -> {
                threads.add(Thread.currentThread().getName());
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // No task may have run on the test thread, so execute must hand work to other threads.
        assertFalse(threads.contains(Thread.currentThread().getName()));

        // After shutdown, execute must throw RejectedExecutionException instead of running the
        // task.
        executor.shutdown();
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> { }));
    }
}
