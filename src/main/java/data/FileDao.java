/*
 * Room access to the file table: reads all rows, deletes given rows, and inserts one or many rows,
 * replacing any row with the same path.
 */
package data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FileDao {

    @Query("SELECT * FROM file")
    List<FileEntity> getAll();

    /**
     * Returns how many rows were removed.
     */
    @Delete
    int delete(FileEntity... files);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FileEntity file);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FileEntity> files);
}
