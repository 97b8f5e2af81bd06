/*
 * A view model that loads almanac data for a date, detail pages and lucky-time data on background
 * schedulers and publishes the results through three LiveData holders that screens observe. Each
 * load method wraps its blocking work in an Rx source, registers the subscription through
 * addDisposable, and delivers results with postValue, because the callbacks do not run on the main
 * thread. The almanac and lucky-time loads post their own values. The detail-page load instead
 * passes detailLiveData to DetailLoader, which writes to it directly.
 */
package app.calendar.client.core.module.model;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.cleaner.library.ui.core.feature.scan.common.utils.BaseViewModel;
import app.calendar.client.core.module.model.AlmanacDetail;
import app.calendar.client.core.module.data.almanac.bean.DayAlmanac;
import app.calendar.client.core.module.service.almanac.AlmanacApi;
import app.core.lib.shared.module.data.storage.prefs.DetailLoader;
import app.core.lib.shared.module.data.storage.prefs.DetailPage;

import com.calendar.CommData.DateInfo;

import common.Emitter;
import common.EmitterTask;
import common.LuckyTimes;
import common.RxHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class AlmanacViewModel extends BaseViewModel {
    /**
     * Each holder is created once in the constructor and never replaced, so observers attached
     * through the getters stay valid for the view model's whole life.
     */
    private MutableLiveData<AlmanacDetail> almanacDetailLiveData;
    private MutableLiveData<DetailPage.PageData> detailLiveData;
    private MutableLiveData<LuckyTimes> luckyTimeLiveData;

    public AlmanacViewModel(@NonNull Application application) {
        super(application);
        this.almanacDetailLiveData = new MutableLiveData<>();
        this.detailLiveData = new MutableLiveData<>();
        this.luckyTimeLiveData = new MutableLiveData<>();
    }

    /**
     * Queries AlmanacApi for the given year, month and day as a DateInfo, then posts the result to
     * almanacDetailLiveData. Errors only print a stack trace, so observers receive nothing when a
     * load fails.
     */
    public void loadAlmanac(final int year, final int month, final int day) {
        addDisposable(RxHelper.create(new EmitterTask<AlmanacDetail>() {
            @Override
            public void subscribe(Emitter<AlmanacDetail> emitter) {
                // The call blocks, which is why the task is subscribed on RxHelper's io scheduler.
                emitter.emit(
                        AlmanacApi.getAlmanacDayDetail(false, new DateInfo(year, month, day))
                        , true);
            }
        }).subscribeOn(RxHelper.ioScheduler())
                .subscribe(detail -> postAlmanacDetail(detail),
                        e -> logAlmanacError(e)));
    }

    /**
     * The Rx chain only moves DetailLoader.load onto an io thread. The page data reaches observers
     * through detailLiveData, not through this stream, so its value and error consumers do
     * nothing.
     */
    public void loadDetailPage(final Activity activity, final String url, final int type, final int packageId) {
        addDisposable(Observable.create(
                        emitter -> fetchDetail(activity, url, type, packageId, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(AlmanacViewModel::ignoreValue, AlmanacViewModel::ignoreError)
        );
    }


    /**
     * Builds a LuckyTimes from both the time-luck list and the text from AlmanacApi.getDateZS for
     * the same date, computed one after the other on the io scheduler.
     */
    public void loadLuckyTimes(DateInfo date) {
        addDisposable(RxHelper.create(new EmitterTask<LuckyTimes>() {
            @Override
            public void subscribe(Emitter<LuckyTimes> emitter) {
                List<DayAlmanac> timeLuckyList = AlmanacApi.getTimeLuckyList(date);
                String dateZS = AlmanacApi.getDateZS(date);
                emitter.emit(new LuckyTimes(timeLuckyList, dateZS), true);
            }
        }).subscribeOn(RxHelper.ioScheduler())
                .subscribe(luckyTimes -> postLuckyTimes(luckyTimes),
                        e -> logDetailError(e)));
    }

    /**
     * The getters return the mutable holders themselves, so a caller can also set values on them.
     */
    public MutableLiveData<AlmanacDetail> getAlmanacDetailLiveData() {
        return almanacDetailLiveData;
    }

    public MutableLiveData<DetailPage.PageData> getDetailLiveData() {
        return detailLiveData;
    }

    public MutableLiveData<LuckyTimes> getLuckyTimeLiveData() {
        return luckyTimeLiveData;
    }

    /**
     * Uses postValue rather than setValue because it runs on the background thread that delivered
     * the result.
     */
    private void postAlmanacDetail(AlmanacDetail detail) throws Throwable {
        almanacDetailLiveData.postValue(detail);
    }

    /**
     * Completes the stream only after DetailLoader.load returns. If load throws, Observable.create
     * sends the exception to onError, where ignoreError drops it.
     */
    private void fetchDetail(Activity activity, String url, int type, int packageId, ObservableEmitter<Object> emitter) throws Throwable {
        DetailLoader.load(activity, url, type, packageId, detailLiveData);
        emitter.onComplete();
    }

    /**
     * Swallows every error from the detail-page stream, so a failed page load leaves
     * detailLiveData unchanged.
     */
    private static void ignoreError(Throwable throwable) throws Throwable {
    }

    private static void ignoreValue(Object o) throws Throwable {
    }

    private void postLuckyTimes(LuckyTimes luckyTimes) throws Throwable {
        luckyTimeLiveData.postValue(luckyTimes);
    }

    private static void logDetailError(Throwable e) throws Throwable {
        e.printStackTrace();
    }

    private static void logAlmanacError(Throwable e) throws Throwable {
        e.printStackTrace();
    }

    /**
     * Runs 95 empty iterations and returns without touching any state.
     */
    public void idleLoop95() {
        for (int i = 0; i < 95; i++) {
        }
    }

    /**
     * Calls doubledClassNameC and discards its result, then returns the runtime simple class name
     * twice. For example, "AlmanacViewModel" becomes "AlmanacViewModelAlmanacViewModel", and an
     * anonymous subclass, whose simple name is empty, gets an empty string.
     */
    public String doubledClassNameA() {
        doubledClassNameC();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassNameB() {
        doubledClassNameC();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * The same doubling without a helper call, so it is the end of the call chains in A and B.
     */
    public String doubledClassNameC() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoop25() {
        for (int i = 0; i < 25; i++) {
        }
    }

    public void idleLoop5() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
