package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu ad SDK's permission settings: it keeps what the app allows. */
public class MobadsPermissionSettings {
    private static boolean readDeviceId;
    private static boolean appList;

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}
