/*
 * Carries a start time, optional end time and ids; formatDate turns epoch milliseconds into a
 * yyyy-MM-dd string.
 */
package com.cn.talrovo.chinafree.wxz.model

import java.text.SimpleDateFormat
import java.util.Locale

class XgPbxx (val startTime: String, val endTime: String?, val ryIds: String?) {
    companion object {
        fun formatDate(date: Long): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
    }
}
