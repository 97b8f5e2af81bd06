/*
 * Tests PermissionRequest and PermissionBatch running as BaseTasks against a PermissionManager for
 * a Robolectric activity. When a request is not answered at once, ask checks that the activity was
 * asked with code 2154 for exactly that permission. It then feeds a grant back through
 * onRequestPermissionsResult, and in both cases exactly one result must arrive. The batch test
 * checks that already granted permissions are not requested and that the rest go out in one
 * request whose grants map back to each name.
 */
package permission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.base.task.BaseTask;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * One manager for each test instance, shared by every request so that their results route back
     * through it.
     */
    private final PermissionManager manager = new PermissionManager(activity);

    private int ask(String permission) {
        List<PermissionResult> results = new ArrayList<>();
        BaseTask.of(new PermissionRequest(manager, permission)
                .withListener(manager.getRequester())
                .setResultListener(results::add)).execute();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // An empty result list means the request is waiting on the activity; otherwise it was
        // answered without asking.
        if (results.isEmpty()) {
            assertEquals(2154, request.requestCode);
            assertArrayEquals(new String[]{permission}, request.requestedPermissions);
            // Answers with the same code and permission array and grants the permission, as the
            // system would after the user agrees.
            manager.onRequestPermissionsResult(2154, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        assertEquals(1, results.size());
        return results.get(0).getCode();
    }

    @Test
    public void answersAtOnceAsksTheActivityOrReportsTheRationale() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // CAMERA is already granted, so the answer comes at once and no request reaches the
        // activity, hence the null last request.
        assertEquals(PackageManager.PERMISSION_GRANTED, ask(CAMERA));
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // RECORD_AUDIO is not granted, so ask goes through the activity and the simulated grant.
        assertEquals(PackageManager.PERMISSION_GRANTED, ask(RECORD_AUDIO));

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_CONTACTS, true);
        // With the rationale flag set for READ_CONTACTS the result is -5843 and no new request is
        // made, so the last request still names RECORD_AUDIO.
        assertEquals(-5843, ask(READ_CONTACTS));
        assertArrayEquals(new String[]{RECORD_AUDIO}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aBatchAsksOnceForAllThatAreMissing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        Map<String, PermissionResult> results = new HashMap<>();
        PermissionBatch batch = new PermissionBatch(new PermissionRequest(manager, CAMERA),
                new PermissionRequest(manager, RECORD_AUDIO), new PermissionRequest(manager, READ_CONTACTS))
                .withListener(manager.getRequester())
                .setResultListener(results::putAll);
        BaseTask.of(batch).execute();
        // Nothing is reported before the activity answers, and afterwards the map holds all three
        // results, including the granted CAMERA.
        assertEquals(0, results.size());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the two missing permissions are requested, in a single request; their order is not
        // checked.
        assertEquals(new HashSet<>(Arrays.asList(RECORD_AUDIO, READ_CONTACTS)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
        int[] grants = new int[request.requestedPermissions.length];
        // Grants follow the array's own order so that each code lines up with its permission.
        for (int i = 0; i < grants.length; i++) {
            grants[i] = RECORD_AUDIO.equals(request.requestedPermissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        manager.onRequestPermissionsResult(2154, request.requestedPermissions, grants);

        // CAMERA, granted beforehand, appears in the same result map as the two answered
        // permissions.
        assertEquals(PackageManager.PERMISSION_GRANTED, results.get(CAMERA).getCode());
        assertEquals(PackageManager.PERMISSION_GRANTED, results.get(RECORD_AUDIO).getCode());
        assertEquals(PackageManager.PERMISSION_DENIED, results.get(READ_CONTACTS).getCode());
    }
}
