package com.vincent.abcl.librarybase.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    private const val DAY = "yyyy-MM-dd"

    /** Today as yyyy-MM-dd. */
    fun getNowTime(): String = SimpleDateFormat(DAY, Locale.CHINA).format(Date())

    /** A millisecond time stamp as yyyy-MM-dd HH:mm:ss; none gives "". */
    fun timeStamp2Date(time: Long?): String =
        if (time == null) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))

    /** True when the yyyy-MM-dd day lies before today. */
    fun belongCalendarBefore(day: String): Boolean = try {
        SimpleDateFormat(DAY, Locale.CHINA).parse(day)!!.before(SimpleDateFormat(DAY, Locale.CHINA).parse(getNowTime()))
    } catch (e: Exception) {
        false
    }
}
