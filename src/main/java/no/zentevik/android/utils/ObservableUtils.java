package no.zentevik.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Scheduler and combining helpers shared by the use cases.
 */
public class ObservableUtils {

    /**
     * Runs work on the main thread by posting it to a Handler of the main Looper.
     */
    private static class MainThreadHolder {
        static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {

            private final Handler mHandler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                mHandler.post(command);
            }
        });
    }

    /**
     * Subscribes on the io scheduler and delivers the results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadHolder.MAIN_THREAD);
            }
        };
    }

    /**
     * Waits for the first item of the observable and then emits the given object in its place.
     * An observable that completes without an item gives no item either.
     */
    public static <T, R> Observable<R> zip(Observable<T> observable, final R object) {
        return Observable.zip(observable, Observable.just(object), new Func2<T, R, R>() {
            @Override
            public R call(T t, R r) {
                return r;
            }
        });
    }
}
