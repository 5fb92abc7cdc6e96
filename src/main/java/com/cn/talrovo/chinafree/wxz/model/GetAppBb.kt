/*
 * Holds one type code; the companion defines TYPE_SC as 0 and TYPE_WK as 1.
 */
package com.cn.talrovo.chinafree.wxz.model

data class GetAppBb(val type: Int) {
    companion object{
        const val TYPE_SC = 0
        const val TYPE_WK = 1
    }
}
