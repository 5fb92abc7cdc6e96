/*
 * Generic paged result holding the current page, total, items and optional records.
 */
package com.cn.talrovo.chinafree.wxz.model

class BasePageBean<T>(var current: Int, var total: Int, var data: List<T>) {
    var records : List<T>? = null
}
