/*
 * Holds search text and a date range. Blank text with both dates at 0 counts as empty, which is
 * the state clear() restores.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.views

data class DjSearchBean(var text: String, var startDate: Long, var endDate: Long) {
    fun clear() {
        text = ""
        startDate = 0L
        endDate = 0L
    }

    fun isEmpty(): Boolean {
        return text.isBlank() && startDate == 0L && endDate == 0L
    } 
}
