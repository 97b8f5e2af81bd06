/*
 * Runs ActionCallTask and ActionTaskBase through the BaseTask builder. The first posts its action
 * to the main thread and completes after it runs. The second sends a thrown exception to onError
 * and skips onComplete.
 */
package app.databinding.mapper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.task.BaseTask;

@RunWith(RobolectricTestRunner.class)
public class ActionTaskTest {

    @Test
    public void actionCallTaskRunsItsActionOnTheMainThreadThenCompletes() throws Exception {
        Thread[] ranOn = new Thread[1];
        boolean[] done = new boolean[1];
        Thread worker = new Thread(() -> BaseTask.of(new ActionCallTask(() -> ranOn[0] = Thread.currentThread()))
                .onComplete(() -> done[0] = true)
                .execute());
        worker.start();
        worker.join();
        // The worker has finished, yet the action has not run: it was posted to the main looper,
        // which runs only when idled.
        assertNull(ranOn[0]);

        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the action on the main looper's thread, and onComplete fires after it.
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
        assertTrue(done[0]);
    }

    @Test
    public void aThrowingActionFailsTheTaskWithItsException() {
        RuntimeException boom = new IllegalStateException();
        Throwable[] error = new Throwable[1];
        boolean[] done = new boolean[1];
        BaseTask.of(new ActionTaskBase(() -> {
                    throw boom;
                }))
                .onError(e -> error[0] = e)
                .onComplete(() -> done[0] = true)
                .execute();
        // execute passes the exact thrown object to onError synchronously.
        assertSame(boom, error[0]);
        assertFalse(done[0]);
    }
}
