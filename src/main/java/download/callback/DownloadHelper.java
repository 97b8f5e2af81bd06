package download.callback;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.HashMap;
import java.util.Map;

import app.notify.DownloadInfo;
import app.notify.ProgressInfo;

/**
 * Downloads files with okdownload for a DownloadCallback: onSuccess when a task starts (state 1),
 * onTaskUpdate when the download ends, done or failed. A download that ends in an error is started
 * again, up to MAX_RETRY times.
 */
public class DownloadHelper {
    public static final int STATE_DONE = 2;
    public static final int STATE_FAILED = 3;
    public static final int MAX_RETRY = 2;

    private final Map<String, Integer> retries = new HashMap<>();

    /** Downloads url into parentFile/fileName; type is handed back in the callback's DownloadInfo. */
    public DownloadTask download(int type, String url, String parentFile, String fileName, DownloadCallback callback) {
        DownloadTask task = new DownloadTask.Builder(url, parentFile, fileName).build();
        task.enqueue(new DownloadTaskListener(this, type, fileName, parentFile, callback, url));
        return task;
    }

    private void onTaskEnd(DownloadTask task, EndCause cause, int type, String url, String parentFile, String fileName,
                           DownloadInfo taskInfo, DownloadCallback callback) {
        Integer tries = retries.remove(url);
        int retried = tries == null ? 0 : tries;
        if (cause == EndCause.ERROR && retried < MAX_RETRY) {
            retries.put(url, retried + 1);
            download(type, url, parentFile, fileName, callback);
            return;
        }
        taskInfo.state = cause == EndCause.COMPLETED ? STATE_DONE : STATE_FAILED;
        BreakpointInfo info = task.getInfo();
        ProgressInfo progress = info == null ? new ProgressInfo(0, 0) : new ProgressInfo(info.getTotalOffset(), info.getTotalLength());
        callback.onTaskUpdate(type, progress, taskInfo);
    }

    static void handleTaskEnd(DownloadHelper owner, DownloadTask task, EndCause cause, Exception realCause, int type, String url,
                              String parentFile, String fileName, DownloadInfo taskInfo, DownloadCallback callback) {
        owner.onTaskEnd(task, cause, type, url, parentFile, fileName, taskInfo, callback);
    }
}
