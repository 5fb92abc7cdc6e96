package com.cn.talrovo.chinafree.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date texts of the older tree: the patterns its screens show and send, and the server's GMT times
 * shown in Beijing time.
 */
object DateUtils {
    const val yyyyMMdd = "yyyy-MM-dd"
    const val yyyyMMddHHmm = "yyyy-MM-dd HH:mm"
    const val yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss"
    const val yyyyMd_CN = "yyyy年M月d日"
    const val DAY = 24 * 60 * 60 * 1000L

    private val GMT_PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ"
    )

    /** Now, in yyyy-MM-dd HH:mm:ss. */
    val currentTime: String
        get() = getCurrentTime()

    fun getCurrentTime(format: String = yyyyMMddHHmmss): String = format(Date(), format)

    fun format(date: Date, format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(date)

    fun format(time: Long, format: String): String = format(Date(time), format)

    /** Rewrites text from the pattern fromFormat into format; text that does not match is returned as it is. */
    fun format(text: String?, fromFormat: String, format: String = yyyyMMddHHmmss): String {
        if (text.isNullOrBlank()) return ""
        return try {
            format(SimpleDateFormat(fromFormat, Locale.getDefault()).parse(text)!!, format)
        } catch (e: ParseException) {
            text
        }
    }

    private fun parseGmt(text: String): Date? {
        for (p in GMT_PATTERNS) {
            try {
                return SimpleDateFormat(p, Locale.US).parse(text)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** A GMT time string in Beijing time as yyyy-MM-dd HH:mm:ss; other text as it is, null as "". */
    fun getGTM2BJFormat(text: String?): String {
        if (text.isNullOrBlank()) return ""
        val date = parseGmt(text) ?: return text
        val bj = SimpleDateFormat(yyyyMMddHHmmss, Locale.getDefault())
        bj.timeZone = TimeZone.getTimeZone("GMT+08:00")
        return bj.format(date)
    }

    /** The HH:mm of a time (GMT or yyyy-MM-dd HH:mm:ss); "" when there is none. */
    fun getHHmmFormat(text: String?): String {
        val time = getGTM2BJFormat(text)
        return if (time.length >= 16) time.substring(11, 16) else time
    }

    /** The date count days from today, in yyyy-MM-dd. */
    fun getAddDayTime(count: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, count)
        return format(cal.time, yyyyMMdd)
    }

    /** The weekday (星期一 … 星期日) of a date in the given pattern; "" when it does not read. */
    fun getWeek(text: String, format: String): String {
        val date = try {
            SimpleDateFormat(format, Locale.getDefault()).parse(text)
        } catch (e: ParseException) {
            null
        } ?: return ""
        val cal = Calendar.getInstance()
        cal.time = date
        return arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")[cal.get(Calendar.DAY_OF_WEEK) - 1]
    }

    /** Whether start lies before end, both in the given pattern. */
    fun compareTime(start: String, end: String, format: String): Boolean {
        val f = SimpleDateFormat(format, Locale.getDefault())
        return try {
            f.parse(start)!!.before(f.parse(end))
        } catch (e: ParseException) {
            false
        }
    }

    /** The time from start to end (both in the given pattern) as days, hours and minutes, e.g. 1天2小时5分钟. */
    fun getCompareTime(start: String, end: String, format: String): String {
        val f = SimpleDateFormat(format, Locale.getDefault())
        val diff = try {
            f.parse(end)!!.time - f.parse(start)!!.time
        } catch (e: ParseException) {
            return ""
        }
        val minutes = diff / 60000
        val days = minutes / (24 * 60)
        val hours = minutes % (24 * 60) / 60
        return (if (days > 0) "${days}天" else "") + (if (days > 0 || hours > 0) "${hours}小时" else "") + "${minutes % 60}分钟"
    }

    /** Local midnight of the day that holds time. */
    fun getDayStartTimestamp(time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }
}
