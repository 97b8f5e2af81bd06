package common;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Turns a load into an Observable, and names the thread pool that loads run on. */
public class RxHelper {

    public static <T> Observable<T> create(EmitterTask<T> task) {
        return Observable.create(emitter -> task.subscribe((value, complete) -> {
            emitter.onNext(value);
            if (complete) {
                emitter.onComplete();
            }
        }));
    }

    public static Scheduler ioScheduler() {
        return Schedulers.io();
    }
}
