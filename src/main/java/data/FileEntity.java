package data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A file in the scan database: its path, its kind of junk and its size. */
@Entity(tableName = "file")
public class FileEntity {
    @PrimaryKey
    @NonNull
    public String path = "";
    public int type;
    public long size;
}
