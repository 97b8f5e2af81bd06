/*
 * Tests for the residue scan. ResidueScanManager.checkAndScan opens the all-files and usage-access
 * settings pages, then saves through DirManager the Android/data folders that hold data and belong
 * to packages not installed. ResidueDirHelper is also tested on its own: scanResidue measures
 * folders, saveNonEmptyDirs stores them and walkApkFiles walks a tree. Each test starts by nulling
 * the singletons' static "instance" fields so no cached state or context carries over. Saved
 * folders are read back by polling, because the saving runs off the test thread.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.cleaner.library.ui.core.feature.scan.common.utils.DirManager;
import app.notify.AppDirInfo;
import app.notify.DirEntry;
import app.notify.FileWalkListener;
import app.notify.ResidueInfo;
import app.notify.StoragePaths;
import data.DirEntity;
import data.InfoEntity;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ResidueScanTest {
    private Application app;

    @Before
    public void freshSingletons() {
        app = RuntimeEnvironment.getApplication();
        // Nulling the static instances makes each getInstance() call in the test build a fresh
        // object around the current application.
        ReflectionHelpers.setStaticField(ResidueScanManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ResidueDirHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(AppListHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(DirManager.class, "instance", null);
        // as on a device: neither all-files access nor usage access is granted yet
        setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, AppOpsManager.MODE_DEFAULT);
        setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_DEFAULT);
    }

    private void setMode(String op, int mode) {
        // Set for the app's own uid and package, the pair a permission check for this app looks
        // up.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(op, Process.myUid(), app.getPackageName(), mode);
    }

    /** Android/data/<pkg> on the test's storage, holding a file of the given size (none for 0). */
    static File appDir(String pkg, int bytes) throws Exception {
        // Built under StoragePaths.getRootDir(), the root the scan itself walks.
        File dir = new File(StoragePaths.getRootDir(), "Android/data/" + pkg);
        dir.mkdirs();
        // With 0 bytes the folder stays empty, which lets tests check that empty folders are
        // skipped.
        if (bytes > 0) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "cache.bin"))) {
                out.write(new byte[bytes]);
            }
        }
        return dir;
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, idling the main looper each round in case results
     * pass through it. It returns the last list even when it is shorter than atLeast, so the
     * caller's size assertion reports the failure. With atLeast 0 it returns after the first read.
     */
    private List<DirEntity> savedDirs(int atLeast) throws InterruptedException {
        List<DirEntity> dirs = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dirs = DirManager.getInstance(app).getAllDirs().subscribeOn(Schedulers.io()).blockingFirst();
            if (dirs.size() >= atLeast) break;
            Thread.sleep(50);
        }
        return dirs;
    }

    /** Answers each settings page that the scan opens, granting its permission or not; returns the pages' actions. */
    private List<String> answerSettingsPages(Activity activity, boolean grant) {
        ShadowActivity host = shadowOf(activity);
        List<String> pages = new ArrayList<>();
        ShadowActivity.IntentForResult page;
        // Each answer may lead the scan to open the next page, hence the idle after every answer
        // and the loop until no request is pending.
        while ((page = host.getNextStartedActivityForResult()) != null) {
            String action = page.intent.getAction();
            pages.add(action);
            if (grant) {
                // Maps each page to its op. Any page other than usage access is taken as the
                // all-files page.
                String op = Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(action)
                        ? AppOpsManager.OPSTR_GET_USAGE_STATS : AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE;
                setMode(op, AppOpsManager.MODE_ALLOWED);
            }
            // Always RESULT_CANCELED, even when granting, so the scan has to re-check the app-op
            // mode rather than trust the result code.
            host.receiveResult(page.intent, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return pages;
    }

    @Test
    public void scanSavesTheNonEmptyFoldersOfAppsNoLongerInstalled() throws Exception {
        // The installed package's 100-byte folder, the uninstalled package's 300-byte folder and
        // an empty folder together cover all three cases. Only com.example.gone should be saved.
        install("com.example.kept");
        appDir("com.example.kept", 100);
        appDir("com.example.gone", 300);
        appDir("com.example.gone.empty", 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ResidueScanManager.getInstance(activity).checkAndScan(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // The order is fixed: all-files access is asked for first, then usage access.
        assertEquals(Arrays.asList(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Settings.ACTION_USAGE_ACCESS_SETTINGS),
                answerSettingsPages(activity, true));

        List<DirEntity> dirs = savedDirs(1);
        assertEquals(1, dirs.size());
        // The path is stored relative to the storage root with a leading slash, and the size is
        // the 300 bytes written.
        assertEquals("/Android/data/com.example.gone", dirs.get(0).path);
        assertEquals(300, dirs.get(0).size);
    }

    @Test
    public void refusedPermissionEndsTheScanWithNothingFound() throws Exception {
        appDir("com.example.gone", 300);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ResidueScanManager.getInstance(activity).checkAndScan(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Refusing the first page still leads to the second being opened.
        assertEquals(2, answerSettingsPages(activity, false).size());

        // Gives background work time to finish, so an empty result means nothing was saved rather
        // than that saving had not finished yet.
        Thread.sleep(300);
        assertTrue(savedDirs(0).isEmpty());
    }

    @Test
    public void scanResidueMeasuresAndSaveNonEmptyDirsStoresTheFilledFolders() throws Exception {
        appDir("com.example.a", 200);
        appDir("com.example.b", 0);
        // Relative Android/data paths and a null second field are all an entry needs here.
        List<DirEntry> entries = Arrays.asList(
                new AppDirInfo(new InfoEntity("com.example.a", null, "Android/data/com.example.a")),
                new AppDirInfo(new InfoEntity("com.example.b", null, "Android/data/com.example.b")));
        ResidueDirHelper helper = ResidueDirHelper.getInstance(app);

        // com.example.b is dropped for being empty. The kept entry reports the APP_DATA type
        // index.
        List<ResidueInfo> measured = helper.scanResidue(entries).blockingFirst();
        assertEquals(1, measured.size());
        assertEquals("/Android/data/com.example.a", measured.get(0).path);
        assertEquals(200, measured.get(0).size);
        assertEquals(DirEntry.Type.APP_DATA.getIdx(), measured.get(0).type);

        // An empty input emits one empty list and completes, rather than emitting nothing.
        helper.scanResidue(Collections.emptyList()).test().assertValue(List::isEmpty).assertComplete();

        // The save goes to DirManager in the background, so the result is read back through
        // savedDirs.
        helper.saveNonEmptyDirs(entries);
        List<DirEntity> saved = savedDirs(1);
        assertEquals(1, saved.size());
        assertEquals("/Android/data/com.example.a", saved.get(0).path);
    }

    @Test
    public void walkApkFilesReportsEveryApkAndEveryEmptyFolder() throws Exception {
        File root = appDir("com.example.walk", 0);
        new File(root, "empty").mkdirs();
        new File(root, "deep/er").mkdirs();
        new File(root, "deep/er/b.apk").createNewFile();
        new File(root, "a.apk").createNewFile();
        new File(root, "notes.txt").createNewFile();
        List<String> apks = new ArrayList<>();
        List<String> empty = new ArrayList<>();

        // The returned flag reports whether the walk ran. The listener gets one call per apk file
        // and per empty folder.
        boolean walked = ResidueDirHelper.getInstance(app).walkApkFiles(root, new FileWalkListener() {
            @Override
            public void onApkFound(String path) {
                apks.add(path);
            }

            @Override
            public void onEmptyDir(String path) {
                empty.add(path);
            }
        });

        assertTrue(walked);
        // Sorted because the walk order is not part of what is tested.
        apks.sort(null);
        assertEquals(Arrays.asList(new File(root, "a.apk").getPath(), new File(root, "deep/er/b.apk").getPath()), apks);
        // Only "empty" counts. "deep" and "deep/er" lead to a file, the root holds files, and
        // notes.txt matches neither callback.
        assertEquals(Arrays.asList(new File(root, "empty").getPath()), empty);
    }
}
