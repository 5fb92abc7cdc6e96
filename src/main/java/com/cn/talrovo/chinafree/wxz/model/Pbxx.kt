/*
 * One schedule day with a date string, an id and the people on it, plus helpers for their joined
 * names, the date's epoch time and membership.
 */
package com.cn.talrovo.chinafree.wxz.model

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 排班信息基本数据类
 */
class Pbxx(
    val date: String,
    val id: String,
    val zbry: List<Ryxx>?
){
    /**
     * 获取所有人员姓名
     */
    val xms: String get() {
        val sb = StringBuilder()
        zbry?.forEachIndexed { index, ryxx ->
            sb.append(ryxx.mc)
            // A comma goes only between names: three people give "A,B,C", and a null or empty list
            // gives "".
            if(index < zbry.size -1){
                sb.append(",")
            }
        }
        return sb.toString()
    }

    /**
     * 获取当前日期的时间戳
     */
    val dateTimestamp: Long get() = try {
        // Parses as yyyy-MM-dd in the device's default time zone; unparsable or null results
        // become 0.
        SimpleDateFormat("yyyy-MM-dd",Locale.CHINA).parse(date)?.time
    }catch (e:Exception){
        e.printStackTrace()
        0L
    }?:0L

    /**
     * 查询当前日期是否注册有指定用户
     */
    fun hasUser(ryid : String?) = zbry?.find { it.id == ryid } != null
}
