package app.notify;

import android.os.Environment;

import java.io.File;

/** The root of the shared external storage, which the scan's relative paths start from. */
public class StoragePaths {

    public static File getRootDir() {
        return Environment.getExternalStorageDirectory();
    }
}
