// Stand-in for FastLib (com.aries.library.fast), not the library itself: runs a listener on the main thread after a delay, through an RxJava timer.
package com.aries.library.fast.manager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RxJavaManager {

    private static final RxJavaManager INSTANCE = new RxJavaManager();

    public static RxJavaManager getInstance() {
        return INSTANCE;
    }

    public Disposable setTimer(long delayMillis, TimerListener listener) {
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onTimer);
    }

    public Disposable setTimer(long delayMillis, OnRxLifeListener listener) {
        return setTimer(delayMillis, (TimerListener) time -> listener.onRxTimerListener());
    }

    public interface TimerListener {
        void onTimer(long time);
    }

    public interface OnRxLifeListener {
        void onRxTimerListener();
    }
}
