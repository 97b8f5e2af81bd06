package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The installed apps that the launcher shows. */
public class AppListHelper {

    private static AppListHelper instance;
    private final Context appContext;

    private AppListHelper(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized AppListHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppListHelper(context);
        }
        return instance;
    }

    /** One launcher activity per entry; an app with several launcher entries appears several times. */
    public List<ActivityInfo> getAppList() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ActivityInfo> apps = new ArrayList<>();
        for (ResolveInfo info : appContext.getPackageManager().queryIntentActivities(launcher, 0)) {
            apps.add(info.activityInfo);
        }
        return apps;
    }

    /** Keeps the first entry of each app. */
    public void filterAppList(List<ActivityInfo> apps) {
        Set<String> seen = new HashSet<>();
        apps.removeIf(app -> !seen.add(app.packageName));
    }
}
