/*
 * Last stage: a candidate whose package is not installed is appended to the source's results list.
 * On completion, that list is emitted once through the original emitter, which is then completed.
 * The subscription handle and errors are ignored.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import app.notify.NonNullParamOrField;
import app.notify.AppDirInfo;
import app.notify.StoragePaths;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class UninstalledAppObserver implements Observer<AppDirInfo> {
    public final ScanResultConsumer consumer;

    public UninstalledAppObserver(ScanResultConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSubscribe(@NonNullParamOrField Disposable disposable) {
    }

    @Override
    public void onNext(@NonNullParamOrField AppDirInfo item) {
        // Candidates whose package is still installed are dropped.
        if (!AppUtils.isAppInstalled(item.info.packageName)) {
            LogUtils.eTag(AppDirScanner.getLogTag(), "卸载残留信息:" + item.info.packageName + ",应用名："+ item.info.appName + ",路径：" + item.info.dir + "全路径："+ StoragePaths.getRootDir().getPath() + item.getRelativePath());
            // Runs on the IO scheduler and adds to the list shared with the source.
            this.consumer.source.results.add(item);
        }
    }

    @Override
    public void onComplete() {
        // Emits the whole list, including entries left from earlier subscriptions to the same
        // source.
        this.consumer.emitter.onNext(this.consumer.source.results);
        this.consumer.emitter.onComplete();
    }

    @Override
    public void onError(@NonNullParamOrField Throwable th) {
    }
}
