/*
 * Data pair of an id and an integer zt, with constants 1 and 2.
 */
package com.cn.talrovo.chinafree.wxz.model

data class XgXcrwzt(val id: String, val zt: Int) {
    companion object {
        const val ZT_QS = 1
        const val ZT_WC = 2
    }
}
