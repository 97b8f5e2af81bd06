package app.notify;

/** What a walk through a folder tree finds. */
public interface FileWalkListener {

    void onApkFound(String path);

    void onEmptyDir(String path);
}
