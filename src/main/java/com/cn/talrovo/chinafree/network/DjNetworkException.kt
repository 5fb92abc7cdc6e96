/*
 * Runtime exception carrying a failure category, a mutable message, a server code and an optional
 * cause.
 */
package com.cn.talrovo.chinafree.network

/**
 * 网络异常类（区分网络异常、服务器异常等，便于业务判断）
 */
class DjNetworkException(
    val type: ExceptionType,
    var errorMessage: String,
    val serverCode: Int,
    val e: Throwable?
) : RuntimeException() {

    enum class ExceptionType { NET, SERVER, DATA, LOGIC, UI, CANCEL }
}
