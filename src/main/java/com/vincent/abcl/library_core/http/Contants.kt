/*
 * Holds relative endpoint paths for the HTTP layer as compile-time constants.
 */
package com.vincent.abcl.library_core.http

object Contants {
    const val URL_GET_AROUND_SELECT = "blade-system/tcwwgjz/tcList"//获取周边服务
}
