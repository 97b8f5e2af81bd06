/*
 * A Runnable that holds one ended download's details, fixed at construction, and when run passes
 * them all to DownloadTaskListener.notifyTaskEnd on whatever thread runs it. The remaining methods
 * run empty counting loops (flushPending runs its own loop, then flushBuffers, which runs another,
 * then drainQueue) or return the class's simple name written twice.
 */
package download.callback;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

public final class TaskEndNotifier implements Runnable {
    public final DownloadTaskListener listener;

    public final DownloadTask task;

    public final EndCause cause;

    public final Exception realCause;

    public final int type;

    public final String url;

    public final String parentFile;

    public final String fileName;

    public final DownloadCallback callback;

    public TaskEndNotifier(
            DownloadTaskListener listener,
            DownloadTask task,
            EndCause cause,
            Exception realCause,
            int type,
            String url,
            String parentFile,
            String fileName,
            DownloadCallback callback
    ) {
        this.listener = listener;
        this.task = task;
        this.cause = cause;
        this.realCause = realCause;
        this.type = type;
        this.url = url;
        this.parentFile = parentFile;
        this.fileName = fileName;
        this.callback = callback;
    }

    public void pauseBriefly() {
        for (int i = 0; i < 57; i++) ;
    }

    public void drainQueue() {
        for (int i = 0; i < 43; i++) ;
    }

@Override
    public final void run() {
        // notifyTaskEnd is static, so the listener goes in as the first argument, followed by
        // every other field unchanged.
        DownloadTaskListener.notifyTaskEnd(
                listener,
                task,
                cause,
                realCause,
                type,
                url,
                parentFile,
                fileName,
                callback
        );
    }

    public void flushPending() {
        for (int i = 0; i < 91; i++) ;
        flushBuffers();
    }

    public void flushBuffers() {
        for (int i = 0; i < 87; i++) ;
        drainQueue();
    }

    public String getSimpleNameTwice() {
        // The result is dropped. The chain goes getSimpleNameTwice, then getNameTwice, then
        // getSimpleNameDoubled, which calls nothing, so it ends there.
        getNameTwice();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) return s;
        // The class is final, so getClass() is always TaskEndNotifier, and this returns
        // "TaskEndNotifierTaskEndNotifier".
        return s + s;
    }

    public String getSimpleNameDoubled() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }

    public String getNameTwice() {
        getSimpleNameDoubled();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }
}
