/*
 * Each subscription loads candidate app directories through AppDirScanner on the IO scheduler and
 * passes them to a ScanResultConsumer. That consumer, through UninstalledAppObserver, appends
 * leftovers to results and emits the list. The caller supplies the list and it is never cleared,
 * so a second subscription appends into it again.
 */
package app.cleaner.tool.phone.main.feature.clean.residue.scan;

import android.content.Context;

import app.notify.NonNullParamOrField;
import app.notify.AppDirInfo;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 扫描结果数据源，
 */
public final class ResidueScanSource implements ObservableOnSubscribe<List<AppDirInfo>> {
    public final Context context;
    /**
     * Raw type. UninstalledAppObserver adds AppDirInfo items to it and emits it as a list of
     * AppDirInfo.
     */
    public final List results;

    public ResidueScanSource(Context context, List list) {
        this.context = context;
        this.results = list;
    }

    @Override
    public void subscribe(@NonNullParamOrField ObservableEmitter<List<AppDirInfo>> emitter) throws Throwable {
        AppDirScanner.loadCandidates(this.context).subscribeOn(Schedulers.io()).subscribe(new ScanResultConsumer(this, emitter));
    }


}
