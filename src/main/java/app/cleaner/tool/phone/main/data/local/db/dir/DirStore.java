package app.cleaner.tool.phone.main.data.local.db.dir;

import android.content.Context;

import app.cleaner.library.ui.core.feature.scan.common.utils.DirManager;

/** Opens the scan database of folders (dir_info.db). */
public class DirStore {

    public static void init(Context context) {
        DirManager.getInstance(context.getApplicationContext());
    }
}
