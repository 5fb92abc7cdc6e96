/*
 * Holds one zt string, defaulting to ZT_YBT ("1"); ZT_WBT is "0".
 */
package com.cn.talrovo.chinafree.wxz.model

class XgXfzBt(val zt: String = ZT_YBT){
    companion object {
        const val ZT_WBT = "0"
        const val ZT_YBT = "1"
    }
}
