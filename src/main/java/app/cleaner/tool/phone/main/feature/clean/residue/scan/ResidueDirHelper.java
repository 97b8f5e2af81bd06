/*
 * Measures candidate residue directories under the storage root and collects the non-empty ones.
 * It can also store them through DirManager, and separately walks a file tree to report .apk files
 * and empty folders. computeSize yields exactly one ResidueInfo per entry, and a type -1
 * placeholder marks a path with no length. scanResidue and saveNonEmptyDirs both run entries
 * through computeSize via flatMap. They share the results list and the completedCount field of the
 * one lazily created instance.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;

import app.cleaner.library.ui.core.feature.scan.common.utils.DirManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import app.notify.DirEntry;
import app.notify.NonNullParamOrField;
import app.notify.FileWalkListener;
import io.reactivex.rxjava3.functions.Consumer;
import app.notify.ResidueInfo;
import app.notify.StoragePaths;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResidueDirHelper {

    /**
     * Created by the first getInstance call that passes a non-null context; later calls return it
     * and ignore their context.
     */
    private static ResidueDirHelper instance;
    private List<ResidueInfo> scanResults;
    private static final String logTag = "DirHelp";
    private File cacheDir;
    private Context appContext;
    /**
     * Counts entries handed to computeSize. scanResidue resets it and compares it with the input
     * size to decide when to emit. saveNonEmptyDirs increments it without resetting it.
     */
    private int completedCount  = 0;
    public ResidueDirHelper(Context context){
        appContext = context;
        // Initialises DirManager with the context so saveNonEmptyDirs can use it later.
        DirManager.getInstance(appContext);

        /**
         * 初始化存储目录
         */
        cacheDir = StoragePaths.getRootDir();
        scanResults = new ArrayList<>();

    }

    /**
     * Returns null if the first call passes a null context.
     */
    public static ResidueDirHelper getInstance(Context context) {
        if(instance == null && context != null){
            instance = new ResidueDirHelper(context);
        }
        return instance;
    }

    /**
     * Cold source with no scheduler: the size is read on whatever thread subscribes, and each
     * subscription emits one item and then completes.
     */
    private Observable<ResidueInfo> computeSize(final DirEntry dirFile){
        return Observable.create(new ObservableOnSubscribe<ResidueInfo>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<ResidueInfo> emitter) throws Throwable {

                // The entry path is treated as relative to the root, and a slash is inserted only
                // when missing. Both "Android/data/x" and "/Android/data/x" become root +
                // "/Android/data/x".
                String rootPath = StoragePaths.getRootDir().getAbsolutePath();

                /**
                 * 将相对路径变为绝对路径
                 */
                String path = dirFile.getPath().startsWith("/")?
                        rootPath + dirFile.getPath()
                        :rootPath + "/" + dirFile.getPath();
                long tmpSize = FileUtils.getLength(path);
                // A length of zero or below counts as empty.
                if(tmpSize > 0){
                    // Keeps the relative path from the entry, not the absolute one, plus the entry
                    // type's index.
                    ResidueInfo residueInfo = new ResidueInfo(dirFile.getPath(),dirFile.getType().getIdx());
                    residueInfo.size = tmpSize;
                    emitter.onNext(residueInfo);
                }else {
                    // 建一个空对象，用于统计完成的结果
                    emitter.onNext(new ResidueInfo(null,-1));
                }
                emitter.onComplete();
            }
        });

    }

    /**
     * 统计残留结果
     */
    public Observable<List<ResidueInfo>> scanResidue(final List<DirEntry> list){
        // The reset happens when the observable is built, not when it is subscribed. An older
        // observable subscribed later therefore works on this newer list and count.
        scanResults = new ArrayList<>();
        completedCount = 0;
        return Observable.create(new ObservableOnSubscribe<List<ResidueInfo>>() {
            @Override
            public void subscribe(@NonNullParamOrField ObservableEmitter<List<ResidueInfo>> emitter) throws Throwable {
                // With no entries, no item would ever reach the completion check, so the empty
                // list is emitted and completed here.
                if(list.isEmpty()){
                    emitter.onNext(scanResults);
                    emitter.onComplete();
                }
                // Each inner computeSize source runs synchronously as flatMap subscribes to it.
                // Each result therefore reaches the consumer before the next apply call raises the
                // count.
                Observable.fromIterable(list).flatMap(new Function<DirEntry, ObservableSource<ResidueInfo>>() {
                    public ObservableSource<ResidueInfo> apply(final DirEntry residueDir) throws Throwable {
                        completedCount++;
                        return computeSize(residueDir);
                    }
                }).subscribe(new Consumer<ResidueInfo>() {
                    public void accept(ResidueInfo result) throws Throwable {
                        // Placeholders advance the count but are not collected.
                        if(result.type != -1) {
                            scanResults.add(result);
                        }

                        // Trace for three entries: the count is 1 and then 2 at the first two
                        // results, so nothing is emitted. At the third result the count is 3,
                        // which equals the list size, and the collected list is emitted once.
                        if(completedCount == list.size()){
                            emitter.onNext(scanResults);
                            emitter.onComplete();
                        }
                    }
                });

            }
        });

    }

    /**
     * 存储残留目录
     */
    public void saveNonEmptyDirs(List<DirEntry> list){
        // Measures each entry the same way and inserts each non-empty one through DirManager. It
        // returns nothing and the caller cannot see when the inserts finish.
        Observable.fromIterable(list).flatMap(new Function<DirEntry, ObservableSource<ResidueInfo>>() {
            @Override
            public ObservableSource<ResidueInfo> apply(final DirEntry residueDir) throws Throwable {
                completedCount++;
                return computeSize(residueDir);
            }
        }).subscribe(new Consumer<ResidueInfo>() {
            @Override
            public void accept(ResidueInfo result) throws Throwable {
                if(result.type == -1)return;
                // The insert runs on the IO scheduler, and its Boolean result is only logged on
                // the main thread.
                DirManager.getInstance(appContext).insertDir(result).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        LogUtils.e(getLogTag(),"保存非空目录成功？" + aBoolean);
                    }
                });
            }
        });

    }

    /**
     * 目录层级遍历
     */
    public boolean walkApkFiles(File file, FileWalkListener listener){
        // Walks the tree depth first. It returns false for a null or missing path, or when
        // listFiles gives null (for a plain file or an unreadable directory). Results of the
        // recursive calls are ignored, so the return value reflects only the top-level path.
        if(file != null&&file.exists()){
            // A top-level path ending in .apk is reported even when it is a plain file. For
            // example, "/x/a.apk" is reported and then the call returns false.
            if(file.getAbsolutePath().endsWith(".apk")&&listener!=null){
                listener.onApkFound(file.getAbsolutePath());
            }
            File[] listFiles = file.listFiles();
            if(listFiles==null){
                return false;
            }
            // Each listener call is guarded, so a null listener just walks the tree without
            // reporting.
            if(listFiles.length==0&&listener!=null){
                listener.onEmptyDir(file.getAbsolutePath());
            }
            for (File file2 : listFiles) {
                // Only plain files are checked for .apk here. A directory whose name ends in .apk
                // is reported when its own recursive visit starts.
                if(file2.isDirectory()){
                    walkApkFiles(file2, listener);
                }else if(file2.getAbsolutePath().endsWith(".apk")&&listener!=null){
                    listener.onApkFound(file2.getAbsolutePath());
                }
            }
            return true;
        }
        return false;
    }

    public static String getLogTag() {
        return logTag;
    }

    public String describeHelper(){
        describeHelperThrice();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String describeHelperTwice(){
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String describeHelperThrice(){
        describeHelperTwice();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String describeHelperAlt(){
        describeHelper();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String describeHelperLoop(){
        describeHelperTwice();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public void spinCycles28(){
        for (int i = 0; i < 28; i++) { }
    }

    public void spinCycles51(){
        for (int i = 0; i < 51; i++) { }
    }


}
