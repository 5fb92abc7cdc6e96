/*
 * Mutable search filter made of text plus start and end dates. isEmpty and clear share one empty
 * state: blank text and both dates at 0.
 */
package com.cn.talrovo.chinafree.wxz.widget

/**
 *@description  :搜索参数
 */
data class DjSearchBean(
    var text: String,
    var startDate: Long,
    var endDate: Long
) {
    fun isEmpty() =text.isBlank() && startDate == 0L && endDate == 0L

    fun clear(){
        text=""
        startDate=0
        endDate=0
    }


}
