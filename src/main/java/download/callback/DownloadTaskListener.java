package download.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.thread.DelayedExecutor;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import app.notify.BaseDownloadListener;
import app.notify.DownloadInfo;
import app.notify.LogUtils;
import app.notify.StringLookup;

import java.io.File;
import java.text.MessageFormat;

/**
 * 下载回调函数：
 */
class DownloadTaskListener extends BaseDownloadListener {

    public final int type;

    public final String fileName;

    public final String parentFile;

    public final DownloadCallback callback;

    public final DownloadHelper owner;

    public final String url;

    public DownloadInfo taskInfo = new DownloadInfo();

    public DownloadTaskListener(DownloadHelper owner, int type, String fileName, String parentFile, DownloadCallback callback, String url) {
        this.owner = owner;
        this.type = type;
        this.fileName = fileName;
        this.parentFile = parentFile;
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onTaskStart(@NonNull DownloadTask task) {
        LogUtils.log(StringLookup.get("") + task.toString());
        if (task.OooOOo0() != null) {
            taskInfo.state = 1;
            taskInfo.taskId = task.OooO0o();
            taskInfo.type = type;
            taskInfo.fileName = fileName;
            taskInfo.filePath = parentFile + File.separator + fileName;
            DelayedExecutor.post(new SuccessNotifier(this, callback));
        }

    }

    @Override
    public void onTaskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        String format = MessageFormat.format(StringLookup.get(""),
                task.toString(),
                cause.toString(),
                realCause == null ? StringLookup.get("") : realCause.getMessage());
        LogUtils.log(format);
        ErrorNotifier notifier = new ErrorNotifier(this, task, cause, realCause, type, url, parentFile, fileName, callback);
        DelayedExecutor.post(notifier);
    }

    private void reportError(DownloadTask task, EndCause cause, Exception realCause, int type, String url, String parentFile, String fileName, DownloadCallback callback) {
        DownloadHelper.handleTaskEnd(owner, task, cause, realCause, type, url, parentFile, fileName, taskInfo, callback);
    }

    private void reportSuccess(DownloadCallback callback) {
        callback.onSuccess(taskInfo);
    }

    public static void notifySuccess(DownloadTaskListener listener, DownloadCallback callback) {
        listener.reportSuccess(callback);
    }

    public static void notifyError(DownloadTaskListener listener, DownloadTask task, EndCause cause, Exception realCause, int type, String url,
            String parentFile, String fileName, DownloadCallback callback) {
        listener.reportError(task, cause, realCause, type, url, parentFile, fileName, callback);
    }
}
