/*
 * Wraps RxHttp requests so that server codes signalling an ended session become a logout and a
 * jump to the login screen, while other failures and successes reach the caller. request adapts
 * one Observable through a ResultCallback; chainRequest runs two Observables in sequence and hands
 * both payloads to a lambda. Both paths fire a logout call whose result is ignored and navigate
 * through AppManager's activity stack, so they expect an activity in the foreground. The login
 * activity is looked up by class name at runtime, so a missing class makes Class.forName throw.
 */
package com.vincent.abcl.library_core.http

import android.content.Intent
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import per.goweii.rxhttp.kt.core.RxHttp
import per.goweii.rxhttp.kt.request.RequestListener
import per.goweii.rxhttp.kt.request.ResultCallback
import per.goweii.rxhttp.kt.request.base.BaseResponse

object RefreshTokenRequest {
    private val gson = Gson()
    /**
     * Codes 203, 204 and 206 are handled here and never reach callback; the returned Disposable
     * comes from RxHttp.
     */
    fun <T, R : BaseResponse<T>> request(stand: Observable<R>, callback: ResultCallback<T>, listener: RequestListener? = null): Disposable {
        // With a null listener the request is issued bare; otherwise the listener is attached
        // before the callback is registered.
        var res = (if (listener == null) {
            RxHttp.request(stand)
        } else {
            RxHttp.request(stand).listener(listener)
        })
                .request(object : ResultCallback<T>() {
                    override fun onFailed(code: Int, msg: String) {
                        when (code) {
                            203 -> {
                                loginOut("$code-$msg")
                            }
                            204, 206 -> {
                                EasyToast.DEFAULT.show(if (code == 204) "Token失效需重新登录" else "第三方登录导致登录失效")
                                //网络请求退出接口
                                FreeApi.api().logout().subscribeOn(Schedulers.io()).subscribe({

                                }, { })
                                // With no activity on the stack there is nothing to launch the
                                // login screen from, so handling stops after the toast and the
                                // logout call.
                                if (AppManager.getStack().empty()){
                                    return
                                }
                                // The current activity is kept until it has launched the login
                                // screen and is only then finished.
                                AppManager.finishAllActivity(AppManager.currentActivity())
                                AppManager.currentActivity().startActivity(Intent(AppManager.currentActivity()
                                        , Class.forName("com.cn.talrovo.chinafree.ui.login.LoginActivity")).putExtra("Flag_Cause","$code-$msg"))
                                AppManager.finishActivity(AppManager.currentActivity())
                            }
                            else -> {
                                var errorMsg: String = msg
                                try {
                                    // For example a msg of {"msg":"x"} gives errorMsg x, while a
                                    // msg that is not JSON makes Gson throw and the raw msg is
                                    // passed on unchanged.
                                    val responseBean = gson.fromJson(msg, ResponseBean::class.java)
                                    if (responseBean != null) {
                                        errorMsg = responseBean.msg
                                    }
                                    callback.onFailed(code, errorMsg)
                                } catch (e: Exception) {
                                    callback.onFailed(code, msg)
                                }
                            }
                        }
                    }

                    override fun onSuccess(code: Int, data: T) {
                        callback.onSuccess(code, data)
                    }
                })
        return res
    }

    /**
     * Synchronized on this object, so failures from several requests at once run the logout
     * sequence one at a time.
     */
    @Synchronized
    fun loginOut(str: String) {
        EasyToast.DEFAULT.show(str)
        var activity = AppManager.currentActivity()
        // Already on the login screen, so only the toast is shown and no second login screen is
        // started.
        if(activity.javaClass.name == "com.cn.talrovo.chinafree.ui.login.LoginActivity"){
            return
        }
        // activity was read before appExit, so it can still act as the context that starts the
        // login screen.
        AppManager.appExit()
        activity.startActivity(Intent(activity
                , Class.forName("com.cn.talrovo.chinafree.ui.login.LoginActivity")).putExtra("Flag_Cause",str))
    }

    /**
     * 执行两个不同的请求，当任一请求报错不再执行另一个请求，请求成功后采用回调的方式取数据
     */
    fun <T, R> chainRequest(
            first: Observable<ResponseBean<T>>,
            second: Observable<ResponseBean<R>>,
            callback: (first: T, second: R) -> Unit,
            errorTip: String? = null) {

        // Set in the first response's 200 branch and read when the second response arrives, which
        // can only happen after that branch ran.
        var firstData: T? = null
        // The error toast is shown only while this stays false.
        var isRetry = false
        // observeOn before flatMap runs the code checks on the main thread, where the activity
        // calls in the branches are made.
        first.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap {
            when {
                it.code == 203 -> {
                    FreeApi.api().logout().subscribeOn(Schedulers.io()).subscribe({

                    }, { })
                    if (AppManager.getStack().empty()){
                        // The thrown exception ends the chain in the error lambda, which shows the
                        // failure toast.
                        throw RuntimeException("请求失败")
                    }
                    AppManager.finishAllActivity(AppManager.currentActivity())
                    AppManager.currentActivity().startActivity(Intent(AppManager.currentActivity(), Class.forName("com.cn.talrovo.chinafree.ui.login.LoginActivity")))
                    AppManager.finishActivity(AppManager.currentActivity())
                }
                it.code == 206 -> {
                    loginOut("该账号已在其他设备登录")
                }
                it.code == 203 -> {
                    loginOut("登录过期，请重新登录")
                }
                it.code == 200 -> {
                    firstData = it.data
                    return@flatMap second.subscribeOn(Schedulers.io())
                }
            }
            // Reached after any logout branch or a non-200 code, so the second request never runs
            // and the error handler is the only consumer.
            throw RuntimeException("请求失败")
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Checks the second response's own code; the first one was already
                            // required to be 200.
                            when (it.code) {
                                200 -> {
                                    // firstData is declared nullable, so it is cast back to T
                                    // before both payloads go to callback.
                                    @Suppress("UNCHECKED_CAST")
                                    callback(firstData as T, it.data)
                                }
                                206 -> {
                                    loginOut("该账号已在其他设备登录")
                                }
                                203 -> {
                                    //网络请求退出接口
                                    FreeApi.api().logout().subscribeOn(Schedulers.io()).subscribe({

                                    }, { })
                                    if (AppManager.getStack().empty()){
                                        return@subscribe
                                    }
                                    AppManager.finishAllActivity(AppManager.currentActivity())
                                    AppManager.currentActivity().startActivity(Intent(AppManager.currentActivity()
                                            , Class.forName("com.cn.talrovo.chinafree.ui.login.LoginActivity")))
                                    AppManager.finishActivity(AppManager.currentActivity())
                                }
                                else -> {
                                    // In RxJava 2 an exception thrown from the onNext lambda is
                                    // routed to the error lambda below, so any other code ends in
                                    // the failure toast.
                                    throw RuntimeException("请求失败")
                                }
                            }
                        },
                        {
                            // errorTip replaces the default message when the caller supplies one.
                            if (!isRetry) {
                                EasyToast.DEFAULT.show(errorTip ?: "请求失败")
                            }
                        },
                        {
                        }
                )
    }
}
