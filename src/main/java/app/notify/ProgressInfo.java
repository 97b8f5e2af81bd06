package app.notify;

/** How much of a download is on disk: bytes written and the file's full length (0 when unknown). */
public class ProgressInfo {
    public final long currentOffset;
    public final long totalLength;

    public ProgressInfo(long currentOffset, long totalLength) {
        this.currentOffset = currentOffset;
        this.totalLength = totalLength;
    }
}
