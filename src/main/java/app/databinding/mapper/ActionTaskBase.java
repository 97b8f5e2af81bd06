/*
 * Wraps an optional Action as a BaseTask. call goes to runAction, which invokes the action and
 * then marks the task complete. An Exception from either step ends the task through fail instead.
 * Subclasses may override runAction to change when this happens, but the override must still lead
 * to complete or fail. The name helpers call one another in a chain and return the runtime simple
 * class name doubled.
 */
package app.databinding.mapper;

import app.base.task.BaseTask;
import app.notify.Action;

/**
 * 执行动作后完成任务，动作出错时以该异常结束任务。
 */
public class ActionTaskBase<T extends ActionTaskBase> extends BaseTask<T> {
    /**
     * May be null, in which case runAction completes the task without doing anything else.
     */
    private Action action;

    public ActionTaskBase(Action action) {
        this.action = action;

    }

    @Override
    public void call() throws Throwable {

        runAction();

    }


    public void runAction() {
        try {
            if (action != null) {

                action.call();

            }

            // complete sits inside the try block, so an Exception thrown by complete is also
            // routed to fail.
            complete();

        } catch (Exception e) {

            // Only Exception is caught; an Error thrown by the action passes out of runAction and
            // call.
            fail(e);

        }

    }

    public void idleLoopBaseA() {
        for (int i = 0; i < 9; i++) {
        }
    }

    public void idleLoopBaseB() {
        for (int i = 0; i < 89; i++) {
        }
    }

    public void idleLoopBaseC() {
        for (int i = 0; i < 40; i++) {
        }
    }

    public void idleLoopBaseD() {
        for (int i = 0; i < 55; i++) {
        }
    }

    /**
     * Calls run Z to AD to AB to AA to AC, and each result is discarded. getClass uses the runtime
     * type, so on an ActionCallTask this returns "ActionCallTaskActionCallTask".
     */
    public String simpleNameDoubledZ() {
        simpleNameDoubledAD();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledAA() {
        simpleNameDoubledAC();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledAB() {
        simpleNameDoubledAA();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledAC() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledAD() {
        simpleNameDoubledAB();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }
}
