package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Starts the utility library that the scan uses for its files, apps and logs. */
public class CleanHelper {

    public static void init(Context context) {
        Utils.init((Application) context.getApplicationContext());
    }
}
