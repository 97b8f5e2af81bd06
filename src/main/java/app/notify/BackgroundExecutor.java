/*
 * Runs submitted tasks on one shared pool of three reused threads, reached through a lazily
 * created single instance.
 */
package app.notify;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private static ExecutorService executor;
    private static BackgroundExecutor instance;

    private BackgroundExecutor() {
        //选择可重用固定线程集合的线程池
        executor = Executors.newFixedThreadPool(3);
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }

    synchronized public void shutdown() {
        // Tasks already queued still finish, but later execute calls are rejected by the pool.
        executor.shutdown();
    }

    synchronized public void execute(Runnable task) {
        executor.execute(task);
    }
}
