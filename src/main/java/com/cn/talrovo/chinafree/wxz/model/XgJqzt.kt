/*
 * Builds an id and optional zt status, stamped with the WeatherHolder position and a fixed ly of
 * "sc".
 */
package com.cn.talrovo.chinafree.wxz.model

import com.amap.api.services.core.LatLonPoint
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder

data class XgJqzt(
    val id: String,
    val zt: String? = null
) {
    var gis_x: Double = WeatherHolder.x
    var gis_y: Double = WeatherHolder.y
    var ly: String = "sc"

    init {
        // Fields already hold the raw WeatherHolder values, so a failed conversion prints its
        // stack trace and leaves them unconverted.
        try {
            // Convert the held coordinates to WGS84 when they are set
            if (WeatherHolder.x > 0 && WeatherHolder.y > 0) {
                val wgs84Point: LatLonPoint = Converter.toWGS84Point(WeatherHolder.x, WeatherHolder.y)
                gis_x = wgs84Point.longitude
                gis_y = wgs84Point.latitude
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
