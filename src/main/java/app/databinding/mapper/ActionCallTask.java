/*
 * Runs the wrapped action off the caller's stack. When the task runs, runAction posts a callback
 * to DelayedExecutor instead of calling the action directly. That callback runs the base class
 * logic, which calls the action and then completes or fails the task. The name helpers return the
 * runtime simple class name written twice.
 */
package app.databinding.mapper;

import app.base.util.DelayedExecutor;

import app.notify.Action;

/**
 * 通过 DelayedExecutor 投递后再执行动作的任务。
 */
public class ActionCallTask extends ActionTaskBase<ActionCallTask> {

    public ActionCallTask(Action action) {
        super(action);
    }

    @Override
    public void runAction() {
        // Posting this::runAction would reach this override again and re-post without end, so the
        // private helper is what leads to the base version.
        DelayedExecutor.post(this::runActionSuper);
    }

    private void runActionSuper() {
        super.runAction();
    }

    public void idleLoopActionA() {
        for (int i = 0; i < 97; i++) {
        }
    }

    public void idleLoopActionB() {
        for (int i = 0; i < 50; i++) {
        }
    }

    /**
     * The nested result is discarded. For an ActionCallTask this returns
     * "ActionCallTaskActionCallTask"; an empty simple name comes back empty rather than doubled.
     */
    public String simpleNameDoubledW() {
        simpleNameDoubledX();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledX() {
        simpleNameDoubledY();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledY() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }
}
