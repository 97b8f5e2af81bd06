package data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An app in the scan database: its package, its name and its folder on external storage. */
@Entity(tableName = "info")
public class InfoEntity {
    @PrimaryKey
    @NonNull
    public String packageName;
    public String appName;
    public String dir;

    public InfoEntity(@NonNull String packageName, String appName, String dir) {
        this.packageName = packageName;
        this.appName = appName;
        this.dir = dir;
    }
}
