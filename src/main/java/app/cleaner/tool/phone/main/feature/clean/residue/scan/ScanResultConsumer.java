/*
 * Middle stage of the scan chain. It logs how many candidates arrived, then re-emits them one by
 * one on the IO scheduler into an UninstalledAppObserver. Source and emitter are public fields so
 * that observer can reach the shared results list and the original emitter.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.functions.Consumer;
import app.notify.AppDirInfo;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ScanResultConsumer implements Consumer<List<AppDirInfo>> {
    public final ResidueScanSource source;
    public final ObservableEmitter<List<AppDirInfo>> emitter;

    public ScanResultConsumer(ResidueScanSource source, ObservableEmitter<List<AppDirInfo>> emitter) {
        this.source = source;
        this.emitter = emitter;
    }

    @Override
    public void accept(List<AppDirInfo> items) throws Throwable {
        LogUtils.eTag(AppDirScanner.getLogTag(), "备选包信息数量:" + items.size());
        // emitEach turns the list back into single items so each one is checked against installed
        // packages.
        AppDirScanner.emitEach(items).subscribeOn(Schedulers.io()).subscribe(new UninstalledAppObserver(this));
    }
}
