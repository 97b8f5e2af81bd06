/*
 * Keeps one Room database, dir_info.db, with info, directory and file tables, and offers reads,
 * inserts and deletes on them as RxJava Observables. The database is built in the constructor;
 * every Observable fetches its DAO and touches the tables only when subscribed, and again on each
 * new subscription, so the caller chooses the thread with subscribeOn. Reads emit one list and
 * complete, deletes emit the DAO's int result, and inserts catch any exception and emit false
 * instead of failing. getInstance shares one lazily created manager, while the public constructor
 * opens a separate database object each time it is called.
 */
package app.cleaner.library.ui.core.feature.scan.common.utils;

import android.content.Context;

import androidx.room.Room;

import app.cleaner.library.ui.core.database.AppDatabase;

import data.DirDao;
import data.DirEntity;
import data.FileDao;
import data.FileEntity;
import data.InfoDao;
import data.InfoEntity;
import app.notify.NonNullParamOrField;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public class DirManager {

    private static final String TAG = "DirManager";
    /**
     * Set once by openDatabase from the constructor, so every DAO getter can use it without a null
     * check.
     */
    private AppDatabase database;
    private final static String DB_NAME = "dir_info.db";

    /**
     * Stays null until getInstance receives a non-null context and is never reset afterwards.
     */
    private static DirManager instance;

    private Context context;


    /**
     * Opens the database straight away; the context is kept only for Room's builder.
     */
    public DirManager(Context context) {
        this.context = context;
        openDatabase();
    }

    /**
     * These static accessors expose the private DAO getters to code holding a manager; they read
     * its database directly, so the manager passed in must not be null.
     */
    public static InfoDao infoDaoOf(DirManager dirManager) {
        return dirManager.fetchInfoDao();
    }

    public static DirDao dirDaoOf(DirManager dirManager) {
        return dirManager.fetchDirDao();
    }

    public static FileDao fileDaoOf(DirManager dirManager) {
        return dirManager.fetchFileDao();
    }

    private InfoDao fetchInfoDao() {
        return database.infoDao();
    }

    private DirDao fetchDirDao() {
        return database.dirDao();
    }

    private FileDao fetchFileDao() {
        return database.fileDao();
    }

    /**
     * The builder adds no migrations and no main-thread allowance, so by Room's defaults the
     * queries below must run off the main thread.
     */
    private void openDatabase() {
        database = Room.databaseBuilder(context,
                        AppDatabase.class, DB_NAME)
                .build();
    }

    /**
     * The first call with a non-null context creates the shared manager; later calls ignore their
     * context and return it. Calls with null before that return null, e.g. getInstance(null) then
     * getInstance(ctx) gives null and then a manager.
     */
    public static DirManager getInstance(Context context) {
        if (instance == null) {
            if (context != null) {
                instance = new DirManager(context);
            }
        }
        return instance;
    }

    /**
     * Nothing runs until subscription; each subscriber gets one fresh list of all directory rows
     * followed by completion.
     */
    public Observable<List<DirEntity>> getAllDirs() {
        return Observable.create(new ObservableOnSubscribe<List<DirEntity>>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<List<DirEntity>> emitter) throws Throwable {
                DirDao dirDao = fetchDirDao();
                emitter.onNext(dirDao.getAll());
                emitter.onComplete();
            }
        });
    }

    /**
     * Declared as a raw Observable; it emits the Integer the DAO's delete returns. An exception
     * from the DAO escapes subscribe, and Observable.create turns it into onError, unlike the
     * insert methods.
     */
    public Observable deleteInfo(InfoEntity... infos) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<Integer> emitter) throws Throwable {
                InfoDao infoDao = fetchInfoDao();
                emitter.onNext(infoDao.delete(infos));
                emitter.onComplete();
            }
        });
    }

    /**
     * Same pattern as deleteInfo, for file rows; an empty varargs array is handed to the DAO as it
     * is.
     */
    public Observable deleteFiles(FileEntity... files) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<Integer> emitter) throws Throwable {
                FileDao fileDao = fetchFileDao();
                emitter.onNext(fileDao.delete(files));
                emitter.onComplete();
            }
        });
    }

    /**
     * Same delete pattern for directory rows; a failure ends the stream with onError.
     */
    public Observable deleteDirs(DirEntity... infos) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<Integer> emitter) throws Throwable {
                DirDao dirDao = fetchDirDao();
                emitter.onNext(dirDao.delete(infos));
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits every info row in one list; a DAO failure reaches onError.
     */
    public Observable<List<InfoEntity>> getInfos() {
        return Observable.create(new ObservableOnSubscribe<List<InfoEntity>>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<List<InfoEntity>> emitter) throws Throwable {
                InfoDao infoDao = fetchInfoDao();
                emitter.onNext(infoDao.getAll());
                emitter.onComplete();
            }
        });
    }

    public Observable<List<FileEntity>> getFiles() {
        return Observable.create(new ObservableOnSubscribe<List<FileEntity>>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<List<FileEntity>> emitter) throws Throwable {
                FileDao fileDao = fetchFileDao();
                emitter.onNext(fileDao.getAll());
                emitter.onComplete();
            }
        });
    }

    /**
     * Emits true when the DAO insert returns normally and false when it throws; the exception is
     * only printed, so subscribers never see onError from this step.
     */
    public Observable<Boolean> insertInfo(InfoEntity info) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<Boolean> emitter) throws Throwable {
                try {
                    InfoDao infoDao = fetchInfoDao();
                    infoDao.insert(info);
                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onNext(false);
                    e.printStackTrace();
                } finally {
                    // Completion sits in finally so the stream ends after either value; without it
                    // subscribers would keep waiting.
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * The whole list goes to the DAO in one call, so one true or false covers all of it; an empty
     * list still yields true if the DAO accepts it.
     */
    public Observable<Boolean> insertInfos(List<InfoEntity> infos) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<Boolean> emitter) throws Throwable {
                try {
                    InfoDao infoDao = fetchInfoDao();
                    infoDao.insertAll(infos);
                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onNext(false);
                    e.printStackTrace();
                } finally {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Single-row insert for the file table, reporting success as insertInfo does.
     */
    public Observable<Boolean> insertFile(FileEntity file) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<Boolean> emitter) throws Throwable {
                try {
                    FileDao fileDao = fetchFileDao();
                    fileDao.insert(file);
                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onNext(false);
                    e.printStackTrace();
                } finally {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Single-row insert for the directory table with the same true or false reporting.
     */
    public Observable<Boolean> insertDir(DirEntity dir) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<Boolean> emitter) throws Throwable {
                try {
                    DirDao dirDao = fetchDirDao();
                    dirDao.insert(dir);
                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onNext(false);
                    e.printStackTrace();
                } finally {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Bulk file insert; as in insertInfos, a single Boolean covers the whole list.
     */
    public Observable<Boolean> insertFiles(List<FileEntity> files) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<Boolean> emitter) throws Throwable {
                try {
                    FileDao fileDao = fetchFileDao();
                    fileDao.insertAll(files);
                    emitter.onNext(true);
                } catch (Exception e) {
                    emitter.onNext(false);
                    e.printStackTrace();
                } finally {
                    emitter.onComplete();
                }
            }
        });
    }


    /**
     * Returns the simple name twice after calling repeatedSimpleName and dropping its result;
     * "DirManager" gives "DirManagerDirManager".
     */
    public String doubledSimpleName() {
        repeatedSimpleName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String repeatedSimpleName() {
        simpleNameTwice();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String simpleNameTwice() {
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Calls doubledSimpleName first, which in turn runs repeatedSimpleName and simpleNameTwice,
     * then returns the same doubled name.
     */
    public String pairedSimpleName() {
        doubledSimpleName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String duplicatedSimpleName() {
        repeatedSimpleName();
        String name = this.getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void spinIdle() {
        for (int i = 0; i < 83; i++) {
        }
    }

    public void spinIdleBrief() {
        for (int i = 0; i < 39; i++) {
        }
    }

}
