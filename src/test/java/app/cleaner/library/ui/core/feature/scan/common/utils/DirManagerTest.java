/*
 * Runs a save, read and delete round trip through DirManager for its three record kinds: folders,
 * app infos and files. Each call returns an RxJava Observable, which offMain runs on the io
 * scheduler and blocks on for the first item. The singleton is cleared by reflection first, so a
 * manager from an earlier test in the same JVM is not reused.
 */
package app.cleaner.library.ui.core.feature.scan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import data.DirEntity;
import data.FileEntity;
import data.InfoEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class DirManagerTest {

    /** The database refuses the main thread, on which the test runs. */
    private static <T> T offMain(Observable<T> call) {
        // blockingFirst rethrows if the Observable errors and throws if it completes without an
        // item.
        return call.subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static DirEntity dir(String path, long size) {
        DirEntity dir = new DirEntity();
        dir.path = path;
        dir.size = size;
        return dir;
    }

    private static FileEntity file(String path) {
        FileEntity file = new FileEntity();
        file.path = path;
        return file;
    }

    @Test
    public void foldersInfosAndFilesAreSavedReadBackAndDeleted() {
        // Clearing the static instance forces getInstance to build a manager on this test's
        // application.
        ReflectionHelpers.setStaticField(DirManager.class, "instance", null);
        DirManager manager = DirManager.getInstance(RuntimeEnvironment.getApplication());
        InfoEntity app = new InfoEntity("com.example.a", "A", "Android/data/com.example.a");

        assertTrue(offMain(manager.insertDir(dir("/Android/data/com.example.a", 10))));
        // A second folder with the same path replaces the first: inserting sizes 10 then 20 leaves
        // one row of size 20.
        assertTrue(offMain(manager.insertDir(dir("/Android/data/com.example.a", 20))));
        assertTrue(offMain(manager.insertInfo(app)));
        assertTrue(offMain(manager.insertInfos(Arrays.asList(new InfoEntity("com.example.b", "B", "Android/data/com.example.b")))));
        assertTrue(offMain(manager.insertFile(file("/a.apk"))));
        assertTrue(offMain(manager.insertFiles(Arrays.asList(file("/b.apk"), file("/c.log")))));

        List<DirEntity> dirs = offMain(manager.getAllDirs());
        assertEquals(1, dirs.size());
        assertEquals(20, dirs.get(0).size);
        assertEquals(2, offMain(manager.getInfos()).size());
        assertEquals(3, offMain(manager.getFiles()).size());

        // The delete calls return how many rows they removed.
        assertEquals(1, offMain(manager.deleteDirs(dirs.get(0))));
        assertEquals(1, offMain(manager.deleteInfo(app)));
        // New FileEntity objects with only a path set still delete the saved rows, so matching
        // goes by path, not by object identity.
        assertEquals(2, offMain(manager.deleteFiles(file("/a.apk"), file("/c.log"))));
        assertTrue(offMain(manager.getAllDirs()).isEmpty());
        assertEquals("com.example.b", offMain(manager.getInfos()).get(0).packageName);
        assertEquals("/b.apk", offMain(manager.getFiles()).get(0).path);
    }
}
