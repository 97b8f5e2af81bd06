package permission;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The answer for one permission: its code is PackageManager's grant result, or -5843 when a rationale is due. */
public class PermissionResult {
    private final String permission;
    private final int code;

    public PermissionResult(String permission, int code) {
        this.permission = permission;
        this.code = code;
    }

    /** A permission that is not granted. */
    public PermissionResult(String permission) {
        this(permission, PackageManager.PERMISSION_DENIED);
    }

    public String getPermission() {
        return permission;
    }

    public int getCode() {
        return code;
    }

    public static List<PermissionResult> filterUngranted(Map<String, PermissionResult> results) {
        List<PermissionResult> ungranted = new ArrayList<>();
        for (PermissionResult result : results.values()) {
            if (result.code != PackageManager.PERMISSION_GRANTED) {
                ungranted.add(result);
            }
        }
        return ungranted;
    }
}
