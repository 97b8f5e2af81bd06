/*
 * Reports which tracked objects are still alive. init must be called once; track calls made before
 * it are ignored. track stores a weak reference obtained from the RefProvider. A timer thread
 * builds a report every 3 s, starting 1 s after init. The report drops cleared references, groups
 * live objects by simple class name and logs the count of classes with their identity hashes. The
 * synchronized methods guard the reference list, which is shared between the timer thread and
 * callers of track.
 */
package app.media.util;

import android.text.TextUtils;

import app.notify.StringLookup;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 跟踪对象是否存活
 *
 * 注意事项：
 * 1、不可以将被监测的对象的引用设置成全局的，否则GC无法回收
 *
 * */
public class ObjectTracker {

    private static final String emptyMessage = StringLookup.get("");
    private static ObjectTracker instance;

    private final Timer timer = new Timer();
    /**
     * Supplies the reference stored for each object; without a provider, refOf yields null.
     */
    private RefProvider listener;
    private List<WeakReference<Object>> trackedRefs = new ArrayList<>();

    public interface RefProvider {
        WeakReference<Object> get(Object obj);
    }

    private ObjectTracker(RefProvider listener) {
        this.listener = listener;
        this.timer.schedule(new TimerTask() {
            public void run() {
                List<String> report = buildReport();
                // buildReport returns null when nothing is alive, so nothing is logged then.
                if (report != null && !report.isEmpty()) {
                    AppLog.log(
                            StringLookup.get(""),
                            MessageFormat.format(StringLookup.get(""), Integer.valueOf(report.size()), TextUtils.join(StringLookup.get(""), report))
                    );
                }
            }
        }, 1000, 3000);
    }

    private WeakReference<Object> refOf(Object obj) {
        if (listener != null) {
            return listener.get(obj);
        }
        return null;
    }

    private static ObjectInfo infoOf(Object obj) {
        if (obj == null) {
            return null;
        }
        return new ObjectInfo(obj);
    }

    private synchronized List<String> buildReport() {
        List<ObjectInfo> aliveInfoList = new ArrayList<>();
        // Walks backwards so that remove(index) shifts only entries already visited. For example,
        // with 3 refs, removing index 2 leaves indexes 0 and 1 unchanged.
        for (int index = trackedRefs.size() - 1; index >= 0; --index) {
            WeakReference<Object> eachReference = trackedRefs.get(index);
            Object originObj = eachReference.get();
            if (originObj == null) {
                trackedRefs.remove(index);
                continue;
            }
            ObjectInfo objectInfo = infoOf(originObj);
            if (objectInfo != null) {
                aliveInfoList.add(objectInfo);
            }
        }

        if (aliveInfoList.isEmpty()) {
            return null;
        }

        List<String> report = new ArrayList<>();
        GroupedMap<String, ObjectInfo> groupedDataMap = new GroupedMap();
        for (ObjectInfo info : aliveInfoList) {
            // Keys by simple name, so classes with the same name in different packages share one
            // group.
            groupedDataMap.put(info.className, info);
        }

        Iterator<String> keys = groupedDataMap.keys().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            ArrayList<ObjectInfo> group = groupedDataMap.getGroup(key);
            List<String> element = new ArrayList<>();
            for (ObjectInfo info : group) {
                element.add(info.identityHash);
            }
            // Builds one line per class: its name, then the identity hashes of its live instances
            // joined.
            String fmtInfo = MessageFormat.format(StringLookup.get(""), key, TextUtils.join(StringLookup.get(""), element));
            report.add(fmtInfo);
        }

        return report;
    }

    /**
     * Synchronized with buildReport, so an add never happens during the timer's removal pass.
     */
    private synchronized void addTracked(Object obj) {
        WeakReference<Object> ref = refOf(obj);
        trackedRefs.add(ref);
    }

    public static final void track(Object obj) {
        if (instance != null) {
            instance.addTracked(obj);
        }
    }

    public static final void init(RefProvider listener) {
        // Only one tracker may exist; a second init throws.
        if (instance != null) {
            throw new RuntimeException(StringLookup.get(""));
        }
        instance = new ObjectTracker(listener);
    }

    public static final class ObjectInfo {
        public String className;
        public String identityHash;

        public ObjectInfo(Object obj) {
            className = obj.getClass().getSimpleName();
            identityHash = Integer.toHexString(System.identityHashCode(obj));
        }
    }

}
