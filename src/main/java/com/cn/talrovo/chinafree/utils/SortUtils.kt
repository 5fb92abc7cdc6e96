/*
 * Sorts a list of JSONObject records in ascending order by one named field, compared as an
 * integer, a string or a date text. sort picks the comparison from the type code, and an unknown
 * code falls back to integer order. Each path reorders the caller's list in place and returns that
 * same list. sort catches any exception and returns the list as it stands, which may be part-way
 * through its swaps.
 */
package com.cn.talrovo.chinafree.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Comparator
import org.json.JSONObject

object SortUtils {

    const val SORT_INT = "1"
    const val SORT_STRING = "2"
    const val SORT_DATE = "3"

    //按字段排序（类型为整数）
    fun sortByMp(sortName: String, list: MutableList<JSONObject>): MutableList<JSONObject> {
        // Bubble sort: a missing or non-numeric field counts as 0. For example, [3, 1, 2] becomes
        // [1, 3, 2] and then [1, 2, 3] in the first pass. Only strictly greater neighbours swap,
        // so equal values keep their order, and a list of size 0 or 1 is returned untouched.
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1 - i) {
                if (list[j].optInt(sortName, 0) > list[j + 1].optInt(sortName, 0)) {
                    val n = list[j + 1]
                    list[j + 1] = list[j]
                    list[j] = n
                }
            }
        }
        return list
    }

    //按字段排序（类型为字符串）
    fun sortByCompareTo(sortName: String, list: MutableList<JSONObject>): MutableList<JSONObject> {

        // Field texts are compared by code unit, so "10" sorts before "9", and a missing field
        // reads as "" and sorts first.
        Collections.sort(list, object : Comparator<JSONObject> {
            override fun compare(o1: JSONObject, o2: JSONObject): Int {
                var value1 = o1.optString(sortName)
                var value2 = o2.optString(sortName)
                val compare = value1.compareTo(value2)
                // Equal keys return 0, so the Comparator contract holds and the sort is stable.
                return compare
            }
        })

        return list
    }

    //按字段排序（类型为日期）
    @Throws(ParseException::class)
    fun sortByDate(sortName: String, list: MutableList<JSONObject>, format: String): MutableList<JSONObject> {
        val simpleDateFormat = SimpleDateFormat(format)
        for (i in 0 until list.size - 1) {
            for (j in 0 until list.size - 1 - i) {
                // Both dates are parsed again on every comparison, and a missing or unmatched
                // field throws ParseException.
                val value1 = simpleDateFormat.parse(list[j].optString(sortName)).time
                val value2 = simpleDateFormat.parse(list[j + 1].optString(sortName)).time
                if (value1 > value2) {
                    val n = list[j + 1]
                    list[j + 1] = list[j]
                    list[j] = n
                }
            }
        }
        return list
    }


    fun sort(sortName: String, list: MutableList<JSONObject>, type: String = SORT_INT, format: String = "yyyy-MM-dd HH:mm:ss"): MutableList<JSONObject> {
        try {
            when(type){
                SORT_INT -> {
                    return sortByMp(sortName, list)
                }
                SORT_STRING ->{
                    return sortByCompareTo(sortName, list)
                }
                SORT_DATE ->{
                    return sortByDate(sortName, list, format)
                }
                else -> return sortByMp(sortName, list)
            }
        }catch (e: Exception){
            return list
        }
    }
}
