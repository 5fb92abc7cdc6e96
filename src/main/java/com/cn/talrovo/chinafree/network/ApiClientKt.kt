/*
 * Launches coroutine work on the main thread and gives every failure one error path. Server codes
 * 203, 204 and 206 send the user to the login screen. Other errors are mapped by formatException
 * into a DjNetworkException and offered to the caller's handler. They are shown as a toast unless
 * that handler returns true.
 */
@file:JvmName("ApiClientKt")

package com.cn.talrovo.chinafree.network

import android.content.Intent
import com.cn.talrovo.chinafree.network.DjNetworkException.ExceptionType.CANCEL
import com.cn.talrovo.chinafree.network.DjNetworkException.ExceptionType.NET
import com.cn.talrovo.chinafree.network.DjNetworkException.ExceptionType.SERVER
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.librarybase.utils.AppManager
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.netLaunch(
    block: suspend CoroutineScope.() -> Unit
) {
    // Passes a handler that always returns false, so every mapped error still reaches the default
    // toast.
    netLaunch(block, {false})
 }

//--return true 拦截异常，不进行后续拦截
fun CoroutineScope.netLaunch(
    block: suspend CoroutineScope.() -> Unit,
    error: (suspend (DjNetworkException) -> Boolean)? = null
) {
    launch(Dispatchers.Main) {
        try {
           block()
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops normally, with no toast or re-login.
            if (e is CancellationException) throw e
            e.printStackTrace()

           if (e is DjNetworkException && (e.serverCode == 203||e.serverCode == 204||e.serverCode == 206))
           {
               reLogin(e.errorMessage)
               return@launch
           }
            val it= formatException(e)
            // A true return from the handler consumes the error; with no handler, or a false
            // return, the default toast runs.
            if(error==null||(error!=null&&!(error(it))))
            {
               // A blank message, as in the CANCEL case, gives no toast; a connect timeout shows
               // 链接失败(-1).
               if(it.errorMessage.isNotBlank()) EasyToast.DEFAULT.show("${it.errorMessage}(${it.serverCode})")
            }
        }
    }
}

 private fun formatException(e: Throwable): DjNetworkException {
    // Checked in order: an existing DjNetworkException passes through unchanged, and timeouts and
    // connection failures become NET. An IOException whose message contains Canceled becomes
    // CANCEL, and anything else becomes SERVER. Every newly built exception carries code -1.
    return when (e) {
        is DjNetworkException -> e
        //-------------------网络连接问题------------------
        is TimeoutException,
        is SocketTimeoutException,
        is ConnectException,
        is UnknownHostException ->
            DjNetworkException(NET, "链接失败", -1, e)
        //-----------------数据错误问题---------------
        else ->{
            when {
                e is IOException&&e.message!=null&&e.message!!.contains("Canceled")->{
                    DjNetworkException(CANCEL, "", -1, e)
                }
                else -> DjNetworkException(SERVER, "数据错误", -1, e)
            }

        }
    }
}

 private fun reLogin(str: String) {
    try {
        val activity =AppManager.currentActivity()
        // Already on the login screen, so nothing is done; repeated auth failures do not restart
        // it.
        if(activity.javaClass.name == "com.cn.talrovo.chinafree.ui.wxz.login.WxzLoginActivity")
        {
            return
        }

        AppManager.appExit()
        activity.startActivity(
            Intent(
                activity,
                Class.forName("com.cn.talrovo.chinafree.ui.wxz.login.WxzLoginActivity")
            ).putExtra(
                "Flag_Cause", str
            )

        )
    }catch (ex:Exception)
    {
        // If any step throws, including the class lookup, the user only gets a toast asking them
        // to log in again.
        EasyToast.DEFAULT.show("请重新登录")
    }

}
