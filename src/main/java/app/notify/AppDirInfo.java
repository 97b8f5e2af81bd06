package app.notify;

import data.InfoEntity;

/** An app's folder on external storage: the app (package, name, folder) and the folder's path from the storage root. */
public class AppDirInfo implements DirEntry {
    public final InfoEntity info;

    public AppDirInfo(InfoEntity info) {
        this.info = info;
    }

    public InfoEntity getInfo() {
        return info;
    }

    public String getRelativePath() {
        return "/" + info.dir;
    }

    @Override
    public String getPath() {
        return getRelativePath();
    }

    @Override
    public Type getType() {
        return Type.APP_DATA;
    }
}
