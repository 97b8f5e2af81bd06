/*
 * Entry point for the residue scan. checkAndScan asks for storage and usage-stats permissions
 * through XXPermissions. Only when all are granted does startScan run: it loads and filters the
 * app list, scans app directories through AppDirScanner and logs each directory found, then starts
 * the residue search. Building the instance first initialises AppDirScanner, AppListHelper,
 * DirStore and CleanHelper with the context. An initialisation failure is printed and swallowed,
 * so an instance still exists.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import app.cleaner.tool.phone.main.data.local.db.dir.DirStore;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.notify.RxHelper;
import io.reactivex.rxjava3.functions.Consumer;
import app.notify.BooleanCallback;
import app.notify.AppDirInfo;

import java.util.List;
import java.util.Objects;

@RequiresApi(api = Build.VERSION_CODES.M)
public class ResidueScanManager {
    private static final String logTag = "RealityManager";
    /**
     * Holds the context passed on the first getInstance call for the life of the process; later
     * contexts are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    private static ResidueScanManager instance;
    private Context appContext;
    /**
     * Used below Android 11: read and write external storage plus usage stats.
     */
    private String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.PACKAGE_USAGE_STATS
    };
    /**
     * Used from Android 11 on, where MANAGE_EXTERNAL_STORAGE replaces the separate read and write
     * permissions.
     */
    private String[] storagePermissionsR = {
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
            , Manifest.permission.PACKAGE_USAGE_STATS
    };

    public static ResidueScanManager getInstance(Context context) {
        synchronized (ResidueScanManager.class) {
            if (instance == null) {
                instance = new ResidueScanManager(context);
            }
        }

        return instance;
    }

    /**
     * Public, so direct construction makes a separate instance and runs module initialisation
     * again.
     */
    public ResidueScanManager(Context context) {
        appContext = context;
        try {
            initModules();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initModules() throws Exception {
        // A null context throws here before any module is initialised, and the constructor catches
        // it.
        Objects.requireNonNull(appContext, "init fail,context is null");
        AppDirScanner.init(appContext);
        AppListHelper.getInstance(appContext);

        DirStore.init(appContext);
        CleanHelper.init(appContext);
    }

    private void requestPermissions(final Context context, final BooleanCallback callback) {
        String[] permissions;
        // The permission set is chosen by the running platform level, not the target level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = storagePermissionsR;
        }else {
            permissions = storagePermissions;
        }
        XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {

            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant calls back nothing, so no scan starts.
                if (all) {
                    if (callback != null) {
                        callback.call(true);
                    }
                }
            }

            // Any denial reports false first. The log then tells a permanent refusal apart from an
            // ordinary one.
            public void onDenied(List<String> permissions, boolean never) {
                if (callback != null) {
                    callback.call(false);
                }
                if (never) {
                    LogUtils.eTag(getLogTag(), "被永久拒绝授权，请手动授予存储权限");
                    return;
                }
                LogUtils.eTag(getLogTag(), "获取存储权限失败");
            }
        });
    }

    private void onPermissionResult(boolean state) {
        if (state) {
            startScan();
            return;
        }
        LogUtils.eTag(logTag, "未授予权限");

    }

    private void startScan() {
        // filterAppList gets the same list object that is then scanned, so any filtering must
        // change that list in place to affect the scan.
        List<ActivityInfo> activityInfoList = AppListHelper.getInstance(appContext).getAppList();
        AppListHelper.getInstance(appContext).filterAppList(activityInfoList);
        // Directory results are only logged. An exception while logging ends the loop inside the
        // try and never reaches the Rx error path.
        AppDirScanner.scanAppDirs(appContext,activityInfoList).compose(RxHelper.transformer()).subscribe(new Consumer<List<AppDirInfo>>() {
            @Override
            public void accept(List<AppDirInfo> items) throws Throwable {
                try {
                    for (AppDirInfo item : items) {
                        LogUtils.eTag(ResidueScanManager.getLogTag(), "搜索到应用目录，应用名：" + item.getInfo().appName
                        + ",包名：" + item.getInfo().packageName+ "目录：" + item.info.dir);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Starts right after subscribing, without waiting for the directory list above.
        AppDirScanner.findResidue(appContext);

    }

    /**
     * 外部调用入口
     */
    public void checkAndScan(final Context context) {
        // The context passed here is used only for the permission request. Scanning uses the
        // stored context.
        requestPermissions(context, new BooleanCallback() {
            public void call(boolean isGranted) {
                onPermissionResult(isGranted);
            }
        });
    }

    public static String getLogTag() {
        return logTag;
    }

    public String describeManager(){
        describeManagerThrice();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String describeManagerTwice(){
        describeManager();
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public String describeManagerThrice(){
        String rr = getClass().getSimpleName();
        if(rr.isEmpty())return rr;
        return rr + rr;
    }

    public void spinCycles28(){
        for (int i = 0; i < 28; i++) { }
    }

    public void spinCycles31(){
        for (int i = 0; i < 31; i++) { }
    }

    public void spinCycles45(){
        for (int i = 0; i < 45; i++) { }
    }

}
