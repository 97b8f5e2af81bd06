package app.notify;

import app.cleaner.library.ui.core.feature.scan.common.utils.FileType;

/** A folder to measure: its path from the storage root and its kind of junk. */
public interface DirEntry {

    String getPath();

    Type getType();

    enum Type {
        APP_DATA(FileType.TYPE_APP_DATA);

        private final int idx;

        Type(int idx) {
            this.idx = idx;
        }

        public int getIdx() {
            return idx;
        }
    }
}
