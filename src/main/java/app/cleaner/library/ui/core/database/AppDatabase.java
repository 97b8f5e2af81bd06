package app.cleaner.library.ui.core.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import data.DirDao;
import data.DirEntity;
import data.FileDao;
import data.FileEntity;
import data.InfoDao;
import data.InfoEntity;

/** The scan database: apps, folders and files that a scan found. */
@Database(entities = {InfoEntity.class, DirEntity.class, FileEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract InfoDao infoDao();

    public abstract DirDao dirDao();

    public abstract FileDao fileDao();
}
