/*
 * Holds one date string with its people list and derives from them a name string, a timestamp and
 * an id lookup.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

import java.text.SimpleDateFormat
import java.util.Locale

class Pbxx(val date: String, val id: String, val zbry: List<Ryxx>?) {
    /**
     * A null list gives an empty string, and a null mc is appended as "null".
     */
    fun getXms(): String {
        val t = StringBuilder()
        zbry?.let { list ->
            list.forEachIndexed { i, item ->
                t.append(item.mc)
                if (i < list.size - 1) {
                    t.append(",")
                }
            }
        }
        return t.toString()
    }

    /**
     * Parses in the default time zone; unparsable text is logged and yields 0.
     */
    fun getDateTimestamp(): Long = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date)?.time ?: 0L
    } catch (e: Exception) {
        e.printStackTrace()
        0L
    }

    /**
     * A null ryid matches a person whose id is also null.
     */
    fun hasUser(ryid: String?): Boolean {
        zbry?.let {
            for (item in it) {
                if (item.id == ryid) return true
            }
        }
        return false
    }
}
