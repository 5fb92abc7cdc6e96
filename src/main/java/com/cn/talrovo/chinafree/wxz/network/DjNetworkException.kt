/*
 * Runtime exception that tags a failure with a category, server code and optional cause; its text
 * lives in errorMessage, and message stays null.
 */
package com.cn.talrovo.chinafree.wxz.network

class DjNetworkException(
    val type: ExceptionType,
    var errorMessage: String,
    val serverCode: Int,
    val e: Throwable?
) : RuntimeException() {

    enum class ExceptionType {
        NET,
        SERVER,

        DATA,
        LOGIC,
        UI,
        CANCEL
    }
}
