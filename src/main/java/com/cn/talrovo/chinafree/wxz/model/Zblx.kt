/*
 * Holds lx, mc and count; isEmpty is true when count is null, empty or "0".
 */
package com.cn.talrovo.chinafree.wxz.model

class Zblx {
    val lx: String = ""
    val mc: String = ""
    var count: String? = null

    val isEmpty: Boolean
        get() = count.isNullOrEmpty() || count == "0"
}
