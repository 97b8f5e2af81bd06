package app.notify;

/** A download as its caller sees it: its state, okdownload's task id, the caller's type and the file. */
public class DownloadInfo {
    public int state;
    public int taskId;
    public int type;
    public String fileName;
    public String filePath;
}
