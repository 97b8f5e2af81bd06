/*
 * Pools objects under one lock. W is the pooled type and R the type of the arguments passed to
 * create, which each subclass supplies. acquire and release both synchronize on lock. Items are
 * taken from the front and released to the back, so released items are reused oldest first.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import java.util.LinkedList;

// Hands out released instances first and creates new ones only when none are left.
abstract class ObjectPool<R, W> {

    public final Object lock;
    public final LinkedList<W> pool;

    public ObjectPool() {
        lock = new Object();
        pool = new LinkedList<>();
    }

    public W acquire(R... args) {
        synchronized (lock) {
            // args reach create only when the pool is empty; a reused item ignores them.
            return !pool.isEmpty() ? pool.removeFirst() : create(args);
        }
    }

    public void release(W item) {
        synchronized (lock) {
            // There is no duplicate check, so an item released twice is stored twice and can be
            // handed out twice.
            pool.add(item);
        }
    }

    public abstract W create(R... args);

    public void spinIdle() {
        for (int i = 0; i < 91; i++) {}
    }

    public void spinIdleSecond() {
        for (int i = 0; i < 34; i++) {}
    }

    public String describeSelf() {
        String k = getClass().getSimpleName();
        if (k.isEmpty()) return k;
        return k + k;
    }

}
