/*
 * Renders epoch milliseconds as a year-month-day string, e.g. 0 gives "1970-01-01" in UTC.
 */
package com.cn.talrovo.chinafree.wxz.model

import java.text.SimpleDateFormat
import java.util.Locale

fun formatDate(date:Long):String{

    val format= SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    return format.format(date)
}
