/*
 * Room DAO for the dir table: reads every row, deletes the given entities and returns how many
 * rows were removed, and inserts a row, replacing any row with the same primary key.
 */
package data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DirDao {

    @Query("SELECT * FROM dir")
    List<DirEntity> getAll();

    @Delete
    int delete(DirEntity... dirs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DirEntity dir);
}
