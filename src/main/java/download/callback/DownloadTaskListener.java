/*
 * Turns okdownload's start and end events for one download into DownloadCallback notifications. At
 * start it fills the shared DownloadInfo and posts a SuccessNotifier to DelayedExecutor, which
 * calls onSuccess. At end it logs the outcome and posts a TaskEndNotifier, which leads back
 * through notifyTaskEnd to DownloadHelper.handleTaskEnd with the same DownloadInfo.
 */
package download.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.util.DelayedExecutor;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import app.notify.DownloadInfo;
import app.notify.Logger;
import app.notify.StringLookup;

import java.io.File;
import java.text.MessageFormat;

/**
 * 下载回调函数：
 */
class DownloadTaskListener extends DownloadListener2 {

    public final int type;

    public final String fileName;

    public final String parentFile;

    public final DownloadCallback callback;

    public final DownloadHelper owner;

    public final String url;

    /**
     * Both notifications use this one mutable object, so whatever taskStart writes here is also in
     * what handleTaskEnd receives.
     */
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
    public void taskStart(@NonNull DownloadTask task) {
        Logger.log(StringLookup.get("") + task.toString());
        // With no target file nothing is filled and onSuccess is never posted, so taskInfo keeps
        // its default values.
        if (task.getFile() != null) {
            taskInfo.state = 1;
            taskInfo.taskId = task.getId();
            taskInfo.type = type;
            taskInfo.fileName = fileName;
            // For example, parent "/sdcard/dl" and name "a.apk" give "/sdcard/dl/a.apk" with
            // Android's "/" separator.
            taskInfo.filePath = parentFile + File.separator + fileName;
            DelayedExecutor.post(new SuccessNotifier(this, callback));
        }

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
        // The task, the cause and the exception message fill the pattern's indexed placeholders in
        // that order; when realCause is null, a looked-up text takes the place of the message.
        String format = MessageFormat.format(StringLookup.get(""),
                task.toString(),
                cause.toString(),
                realCause == null ? StringLookup.get("") : realCause.getMessage());
        Logger.log(format);
        TaskEndNotifier notifier = new TaskEndNotifier(this, task, cause, realCause, type, url, parentFile, fileName, callback);
        DelayedExecutor.post(notifier);
    }

    private void reportTaskEnd(DownloadTask task, EndCause cause, Exception realCause, int type, String url, String parentFile, String fileName, DownloadCallback callback) {
        DownloadHelper.handleTaskEnd(owner, task, cause, realCause, type, url, parentFile, fileName, taskInfo, callback);
    }

    private void reportSuccess(DownloadCallback callback) {
        callback.onSuccess(taskInfo);
    }

    /**
     * This static bridge lets the notifier Runnables reach the private report methods when the
     * executor runs them.
     */
    public static void notifySuccess(DownloadTaskListener listener, DownloadCallback callback) {
        listener.reportSuccess(callback);
    }

    public static void notifyTaskEnd(DownloadTaskListener listener, DownloadTask task, EndCause cause, Exception realCause, int type, String url,
            String parentFile, String fileName, DownloadCallback callback) {
        listener.reportTaskEnd(task, cause, realCause, type, url, parentFile, fileName, callback);
    }
}
