package com.cn.talrovo.chinafree.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Runs a callback once on the main thread after a delay (SplashActivity waits with it before its automatic login).
 */
object RxTimeUtils {

    interface IRxNext {
        fun doNext(t: Long)
    }

    fun timer(milliseconds: Long, next: IRxNext) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { next.doNext(it) }
    }
}
