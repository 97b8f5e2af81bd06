package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.notify.AppDirInfo;
import app.notify.DirEntry;
import app.notify.StoragePaths;
import data.InfoEntity;
import io.reactivex.rxjava3.core.Observable;

/**
 * Finds the apps' folders on external storage (Android/data, one folder per package): those of the
 * installed apps, and those left by apps that are no longer installed, which it hands to
 * ResidueDirHelper to be measured and saved in the scan database.
 */
public class AppDirScanner {

    private static final String logTag = "AppDirScanner";
    private static final String APP_DATA_DIR = "Android/data";
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The folders of the given apps that exist on external storage. */
    public static Observable<List<AppDirInfo>> scanAppDirs(Context context, List<ActivityInfo> apps) {
        return Observable.fromCallable(() -> {
            PackageManager pm = context.getPackageManager();
            List<AppDirInfo> found = new ArrayList<>();
            for (ActivityInfo app : apps) {
                String dir = APP_DATA_DIR + "/" + app.packageName;
                if (new File(StoragePaths.getRootDir(), dir).isDirectory()) {
                    found.add(new AppDirInfo(new InfoEntity(app.packageName, app.applicationInfo.loadLabel(pm).toString(), dir)));
                }
            }
            return found;
        });
    }

    /** Looks for the folders of apps that are no longer installed and saves the non-empty ones. */
    public static void findResidue(Context context) {
        Observable.create(new ResidueScanSource(context, new ArrayList())).subscribe(
                residue -> ResidueDirHelper.getInstance(appContext).saveNonEmptyDirs(new ArrayList<DirEntry>(residue)));
    }

    /** Every app folder on external storage, each named after its package. */
    public static Observable<List<AppDirInfo>> loadCandidates(Context context) {
        return Observable.fromCallable(() -> {
            List<AppDirInfo> candidates = new ArrayList<>();
            File[] dirs = new File(StoragePaths.getRootDir(), APP_DATA_DIR).listFiles(File::isDirectory);
            if (dirs != null) {
                for (File dir : dirs) {
                    candidates.add(new AppDirInfo(new InfoEntity(dir.getName(), null, APP_DATA_DIR + "/" + dir.getName())));
                }
            }
            return candidates;
        });
    }

    public static Observable<AppDirInfo> emitEach(List<AppDirInfo> items) {
        return Observable.fromIterable(items);
    }

    public static String getLogTag() {
        return logTag;
    }
}
