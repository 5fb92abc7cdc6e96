/*
 * Pairs an id with a zt string; the constants give "0" and "1".
 */
package com.cn.talrovo.chinafree.wxz.model

class XgSyzt(val id: String, val zt: String) {
    companion object {
        const val ZT_BKY = "0"
        const val ZT_KY = "1"
    }
}
