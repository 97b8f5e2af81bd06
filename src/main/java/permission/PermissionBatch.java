/*
 * Runs several PermissionRequest tasks one after another and collects their results by permission
 * name. It then asks a PermissionRequester once for every permission that is still not granted.
 * call() chains the requests with then(), and when the chain completes, dispatchRequests either
 * reports the collected map or hands the ungranted names to the requester, with this batch as
 * observer. onResults merges whatever comes back into the same map, notifies the
 * BatchResultListener and completes the task.
 */
package permission;

import app.base.task.BaseTask;

import app.notify.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionBatch extends BaseTask implements PermissionTask<PermissionBatch> {

    private final PermissionRequest[] requests;
    private BatchResultListener resultListener;
    private PermissionRequester permissionListener;
    /**
     * Keyed by permission name, so a later result for the same name replaces the earlier one.
     */
    private Map<String, PermissionResult> results = new HashMap<> ();

    public PermissionBatch(PermissionRequest... requests) {

        this.requests = requests;
    }

    private void addResult(PermissionResult result) {
        results.put(result.getPermission(), result);
    }

    private void dispatchRequests() {
        // Example: if A is already granted and B is not, the list holds only B's result. The
        // requester is asked for {"B"}, and its reply is merged over B's entry.
        List<PermissionResult> list = PermissionResult.filterUngranted(results);
        if (CollectionUtils.isEmpty(list)) {
            onResults(results);
        } else if (permissionListener != null) {
            String[] ss = new String[ list.size() ];
            for (int i = 0; i < list.size(); i++) {
                ss[ i ] = list.get(i).getPermission();
            }
            permissionListener.request(ss, this);
        } else {
            // With no requester, the ungranted results are reported as they stand.
            onResults(results);
        }
    }

    @Override
    public void onResults(Map<String, PermissionResult> result) {
        // dispatchRequests passes the results map itself, so in that case this merge leaves the
        // map unchanged.
        for (String s : result.keySet()) {
            results.put(s, result.get(s));
        }
        if (resultListener != null) {
            resultListener.onBatchResults(results);
        }
        complete();
    }

    @Override
    public void onResult(PermissionResult result) {
        Map<String, PermissionResult> map = new HashMap<> ();
        map.put(result.getPermission(), result);
        onResults(map);
    }

    @Override
    public PermissionBatch withListener(PermissionRequester listener) {
        this.permissionListener = listener;
        return this;
    }

    public Map<String, PermissionResult> getResults() {
        return results;
    }

    public PermissionBatch setResultListener(BatchResultListener listener) {
        this.resultListener = listener;
        return this;
    }

    public String doubledName() {
        doubledTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledLabel() {
        doubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledTag() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void call() throws Throwable {
        if (CollectionUtils.isEmptyArray(requests)) {
            // With no requests, the listener gets an empty map straight away.
            onResults(new HashMap<> ());
            complete();
            return;
        }

        BaseTask task = null;
        for (PermissionRequest request : requests) {
            // This replaces any result listener the caller set on the request, so listeners on
            // single requests do not fire inside a batch.
            request.setResultListener(result -> {
                addResult(result);
            });
            if (task == null) {
                task = request;
            } else {
                task = task.then(request);
            }
        }
        // dispatchRequests runs only once the last request in the chain has completed.
        BaseTask.of(task)
            .onComplete(() -> {
                dispatchRequests();
            })
            .execute();
    }

    public void idle() {
        for (int i = 0; i < 47; i++) {}
    }

    public void spin() {
        for (int i = 0; i < 67; i++) {}
    }

    public void pause() {
        for (int i = 0; i < 14; i++) {}
    }

    public interface BatchResultListener {

        void onBatchResults(Map<String, PermissionResult> results);
    }
}
