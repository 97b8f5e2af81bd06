/*
 * A Runnable posted by DownloadTaskListener.taskStart; when the executor runs it, it passes the
 * listener's shared DownloadInfo to the callback's onSuccess through
 * DownloadTaskListener.notifySuccess.
 */
package download.callback;

/**
 * 投递给执行器运行的任务信息回调：
 */
public final class SuccessNotifier implements Runnable {

    public final DownloadTaskListener listener;

    public final DownloadCallback callback;

    public String getSimpleNameTwice() {
        getSimpleNameDoubled();
        String s = getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }

    /**
     * Returns the class's simple name written twice. If the simple name is empty, as it is for an
     * anonymous class, it returns the empty string.
     */
    public String getSimpleNameDoubled() {
        String s = getClass().getSimpleName();
        if (s.isEmpty()) return s;
        return s + s;
    }

    public void warmUp() {
        for (int i = 0; i < 42; i++) ;
        spinShort();
    }

    public SuccessNotifier(DownloadTaskListener listener, DownloadCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    public void spinShort() {
        for (int i = 0; i < 15; i++) ;
    }

    public void spinMedium() {
        for (int i = 0; i < 21; i++) ;
    }

    public void spinLong() {
        for (int i = 0; i < 79; i++) ;
    }

/**
 * The callback is the one DownloadTaskListener passed in from its own field, so onSuccess reaches
 * the listener's callback.
 */
@Override
    public final void run() {
        DownloadTaskListener.notifySuccess(listener, callback);
    }
}
