/*
 * Pairs a clid with a zt code that defaults to ZT_YBT, "1".
 */
package com.cn.talrovo.chinafree.wxz.model

class XgClBt(val clid:String,val zt:String=ZT_YBT){
    companion object {
        const val ZT_WBT="0"
        const val ZT_YBT="1"
    }
}
