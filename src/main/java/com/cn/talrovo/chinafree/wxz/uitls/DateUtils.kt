package com.cn.talrovo.chinafree.wxz.uitls

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    const val MINNUTES = 60 * 1000L
    const val DAY = 24 * 60 * MINNUTES

    /** The server's GMT forms: ISO-8601 with an offset or Z, with or without milliseconds. */
    private val GMT_PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ"
    )

    fun format(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * Parses text in the given pattern to epoch milliseconds; throws ParseException when it does
     * not match.
     */
    fun parse(text: String, pattern: String): Long =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text)!!.time

    /** As parse, but 0 for null or unreadable text. */
    fun getTimestampFromString(text: String?, pattern: String): Long {
        if (text.isNullOrBlank()) return 0
        return try {
            parse(text, pattern)
        } catch (e: ParseException) {
            0
        }
    }

    /** Reads a GMT time string; null when it is in none of the server's GMT forms. */
    private fun parseGmt(text: String): Date? {
        for (p in GMT_PATTERNS) {
            try {
                return SimpleDateFormat(p, Locale.US).parse(text)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /**
     * A GMT time string shown in Beijing time as yyyy-MM-dd HH:mm:ss; other text is returned as
     * it is, null as "".
     */
    fun getGTM2BJFormat(text: String?): String {
        if (text.isNullOrBlank()) return ""
        val date = parseGmt(text) ?: return text
        val bj = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        bj.timeZone = TimeZone.getTimeZone("GMT+08:00")
        return bj.format(date)
    }

    /**
     * Rewrites a date (a GMT string or text already in pattern) in pattern; text that reads as
     * neither is returned unchanged.
     */
    fun parseDate(text: String?, pattern: String): String? {
        if (text.isNullOrBlank()) return text
        val date = parseGmt(text) ?: return text
        val out = SimpleDateFormat(pattern, Locale.getDefault())
        out.timeZone = TimeZone.getTimeZone("GMT+08:00")
        return out.format(date)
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
