package com.cn.talrovo.chinafree.utils

import com.vincent.abcl.library_map.location.CoordinateTransformUtil

object CoordinateUtils {
    /** A GCJ-02 point (AMap) as BD-09 (Baidu) in millionths of a degree: [x (longitude), y (latitude)]. */
    @JvmStatic
    fun bdEncrypt(lon: Double, lat: Double): IntArray {
        val bd = CoordinateTransformUtil.gcj02tobd09(lon, lat)
        return intArrayOf(Math.round(bd[0] * 1e6).toInt(), Math.round(bd[1] * 1e6).toInt())
    }
}
