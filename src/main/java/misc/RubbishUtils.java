package misc;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

/** The junk that a rubbish clean removes: the app's internal and external caches. */
public class RubbishUtils {

    /** Its size in GB. */
    public static float getRubbishSize() {
        long bytes = FileUtils.getLength(Utils.getApp().getCacheDir()) + FileUtils.getLength(Utils.getApp().getExternalCacheDir());
        return bytes / (1024f * 1024f * 1024f);
    }
}
