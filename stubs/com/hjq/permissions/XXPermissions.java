/*
 * Stand-in for XXPermissions (not served here): the called members only. It asks the host, one
 * after another, for each requested permission that is not granted (the system's dialog for a
 * runtime permission, the settings page for all-files access and for usage access), then reports
 * the granted ones through onGranted and the others through onDenied.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private String[] permissions;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions((Activity) context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /** The app operation that stands for a special permission, or null for a runtime permission. */
    static String appOp(String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) return AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE;
        if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) return AppOpsManager.OPSTR_GET_USAGE_STATS;
        return null;
    }

    static boolean isGranted(Context context, String permission) {
        String op = appOp(permission);
        if (op == null) return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        return appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** The settings page where the user grants a special permission. */
    static Intent settingsPage(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        }
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    /** Asks for the permissions from inside the host activity and receives the answers. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        OnPermissionCallback callback;
        private int next;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            askNext();
        }

        private void askNext() {
            while (next < permissions.length) {
                String permission = permissions[next++];
                if (isGranted(getActivity(), permission)) continue;
                if (appOp(permission) != null) {
                    startActivityForResult(settingsPage(getActivity(), permission), next);
                } else {
                    requestPermissions(new String[]{permission}, next);
                }
                return;
            }
            report();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            askNext();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            askNext();
        }

        private void report() {
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= appOp(permission) == null && !shouldShowRequestPermissionRationale(permission);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
        }
    }
}
