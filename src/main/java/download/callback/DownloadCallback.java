package download.callback;

import app.notify.DownloadInfo;
import app.notify.ProgressInfo;

/**
 * 下载进度回调：
 */
public interface DownloadCallback {
    /**
     * 下载进度更新：
     */
    void onTaskUpdate(int type, ProgressInfo progress, DownloadInfo taskInfo);

    /**
     * 下载任务信息回调：
     */
    void onSuccess(DownloadInfo task);
}
