package data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A folder in the scan database: its path from the storage root, its kind of junk and its size. */
@Entity(tableName = "dir")
public class DirEntity {
    @PrimaryKey
    @NonNull
    public String path = "";
    public int type;
    public long size;
}
