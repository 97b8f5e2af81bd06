/*
 * Runnable that ShowAdTimerTask posts to DelayedExecutor. When run, it calls the static
 * ShowAdTimerTask.runShowAd with the stored task, which sets the manager's ad view to shown. This
 * bridge lets the timer thread hand the view change over to wherever DelayedExecutor runs its
 * posts. The name helpers return the simple class name doubled.
 */
package app.databinding.mapper;

/**
 * RunShowAd操作任务类
 * 执行显示广告操作
 */
public final class RunShowAdTask implements Runnable {
    public final ShowAdTimerTask showAdTask;

    /**
     * 构造RunShowAd任务
     * 
     * @param showAdTask 显示广告定时任务
     */
    public RunShowAdTask(ShowAdTimerTask showAdTask) {
        this.showAdTask = showAdTask;
    }

    @Override
    public final void run() {
        // A static entry point is used because showAdDelayed is private to ShowAdTimerTask.
        ShowAdTimerTask.runShowAd(showAdTask);
    }

    public void idleLoopRun() {
        for (int i = 0; i < 41; i++) {
        }
    }

    public void idleThenRecheckRun() {
        for (int i = 0; i < 93; i++) {
        }
        idleLoopRun();
    }

    /**
     * D, F and G each call E first and discard its result; each returns
     * "RunShowAdTaskRunShowAdTask".
     */
    public String simpleNameDoubledD() {
        simpleNameDoubledE();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledE() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledF() {
        simpleNameDoubledE();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }

    public String simpleNameDoubledG() {
        simpleNameDoubledE();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) {
            return s;
        }
        return s + s;
    }
}
