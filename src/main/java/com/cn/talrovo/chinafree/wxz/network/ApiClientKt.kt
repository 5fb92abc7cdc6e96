/*
 * Runs network code in a coroutine on the main dispatcher and turns any throwable into a
 * DjNetworkException. Timeout, connect and unknown-host errors become NET, JSON parse errors
 * become SERVER, and anything else becomes CANCEL with a blank message. Server codes 203, 204 and
 * 206 also send the app back to LauncherActivity unless a launcher or login screen is in front.
 * The caller's error callback runs next; if it returns true, the toast is suppressed, and
 * otherwise a non-blank message is toasted with its code.
 */
@file:JvmName("ApiClientKt")

package com.cn.talrovo.chinafree.wxz.network

import android.content.Intent
import com.cn.talrovo.chinafree.wxz.ui.LauncherActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjLoginActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.WxPadLoginActivity
import com.google.gson.JsonParseException
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.librarybase.utils.AppManager
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The error handler here returns false, so every failure falls through to the default toast
 * handling.
 */
fun CoroutineScope.netLaunch(block: suspend CoroutineScope.() -> Unit) =
    netLaunch(block) { false }

// The forms the callers use, with the scope as the first argument.
@JvmName("netLaunchIn")
fun netLaunch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.netLaunch(block)

/**
 * Both overloads use the JVM name netLaunchIn; their different parameter lists keep the JVM
 * signatures distinct.
 */
@JvmName("netLaunchIn")
fun netLaunch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit, error: (suspend (e: DjNetworkException) -> Boolean)?) =
    scope.netLaunch(block, error)

//协程网络请求
fun CoroutineScope.netLaunch(
    block: suspend CoroutineScope.() -> Unit,
    error: (suspend (e: DjNetworkException) -> Boolean)? = null
) {
    this.launch(Dispatchers.Main) {
        try {
            block()
        } catch (t: Throwable) {
            t.printStackTrace()
            var e = formatException(t)
            if (e is DjNetworkException) {
                // Re-login runs before the callback, so the callback still receives these codes
                // after navigation has started.
                if (e.serverCode == 203 || e.serverCode == 204 || e.serverCode == 206) {//需要重新登录的错误码
                    reLogin(e.errorMessage)
                }
            }
            // A null callback, or one that returns false, falls through to the toast.
            if (error?.invoke(e) == true) {
                return@launch
            }
            // Blank messages, as from CANCEL, show nothing; for example, a ConnectException toasts
            // its message followed by "(-1)".
            if (e.errorMessage.isNotBlank()) {
                EasyToast.DEFAULT.show(e.errorMessage + "(" + e.serverCode + ")")
            }
        }
    }
}

/**
 * 格式化异常
 */
private fun formatException(t: Throwable): DjNetworkException {
    return when (t) {
        is DjNetworkException -> t
        is TimeoutException,
        is SocketTimeoutException,
        is ConnectException,
        is UnknownHostException -> DjNetworkException(
            DjNetworkException.ExceptionType.NET,
            "链接失败",
            -1,
            t
        )
        is JsonParseException -> DjNetworkException(
            DjNetworkException.ExceptionType.SERVER,
            "数据错误",
            -1,
            t
        )
        else -> {
            // Cancellation exceptions also land here and get a blank message, so cancelled jobs
            // stay silent.
            DjNetworkException(
                DjNetworkException.ExceptionType.CANCEL,
                "",
                -1,
                t
            )
        }
    }
}

/**
 * 未登录重新登录
 */
private fun reLogin(str: String) {
    EasyToast.DEFAULT.show(str)
    // With no tracked activity there is nothing to navigate from, so only the toast is shown.
    if (AppManager.isActivity() == false) {
        return
    }
    val activity = AppManager.currentActivity()
    if (activity is LauncherActivity || activity is WxPadLoginActivity || activity is DjLoginActivity) {
        return
    }
    // The activity is captured before appExit and then used as the context to start
    // LauncherActivity, with the reason passed in Flag_Cause.
    AppManager.appExit()//清空所有Act
    activity.startActivity(Intent(activity, LauncherActivity::class.java).putExtra("Flag_Cause", str))
}
