/*
 * Carries a start time, optional end time and ryIds, plus a yyyy-MM-dd formatter for epoch
 * milliseconds.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

import java.text.SimpleDateFormat
import java.util.Locale

class XgPbxx(val startTime: String, val endTime: String?, val ryIds: String?) {

    companion object {
        fun formatDate(date: Long): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
    }

}
