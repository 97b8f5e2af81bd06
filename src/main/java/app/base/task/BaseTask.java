package app.base.task;

import app.notify.CompleteCallback;
import app.notify.ErrorCallback;

/**
 * One step of a task chain. {@link #then} appends steps; {@link #of} runs a chain: each step's
 * {@link #call} runs when the one before it completes, and the chain ends at the last step's
 * {@link #complete} or at the first failure.
 */
public abstract class BaseTask<T extends BaseTask> {
    private BaseTask next;
    private Runner runner;

    public abstract void call() throws Throwable;

    public BaseTask then(BaseTask task) {
        BaseTask last = this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = task;
        return this;
    }

    public static Runner of(BaseTask task) {
        return new Runner(task);
    }

    public void complete() {
        Runner r = runner;
        if (r == null) return;
        runner = null;
        if (next != null) {
            r.run(next);
        } else if (r.onComplete != null) {
            r.onComplete.call();
        }
    }

    public void fail(Throwable e) {
        Runner r = runner;
        if (r == null) return;
        runner = null;
        if (r.onError != null) {
            r.onError.call(e);
        }
    }

    /** Stops the step: once released, neither its completion nor its failure goes on. */
    public void release() {
        runner = null;
    }

    public static class Runner {
        private final BaseTask first;
        private ErrorCallback onError;
        private CompleteCallback onComplete;

        Runner(BaseTask first) {
            this.first = first;
        }

        public Runner onError(ErrorCallback callback) {
            onError = callback;
            return this;
        }

        public Runner onComplete(CompleteCallback callback) {
            onComplete = callback;
            return this;
        }

        public void execute() {
            run(first);
        }

        void run(BaseTask task) {
            task.runner = this;
            try {
                task.call();
            } catch (Throwable e) {
                task.fail(e);
            }
        }
    }
}
