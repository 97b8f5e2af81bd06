/*
 * Room access to the info table: reads all rows, deletes given rows, and inserts one or many rows,
 * replacing any row with the same package name.
 */
package data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface InfoDao {

    @Query("SELECT * FROM info")
    List<InfoEntity> getAll();

    /**
     * Returns how many rows were removed.
     */
    @Delete
    int delete(InfoEntity... infos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(InfoEntity info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<InfoEntity> infos);
}
