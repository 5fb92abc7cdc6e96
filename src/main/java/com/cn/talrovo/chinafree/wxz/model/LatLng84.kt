/*
 * Keeps coordinates as strings; each read of GCJ02Point, or its alias gcj02Point, passes gis_y
 * then gis_x to Converter.toGCJ02Point.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.amap.api.services.core.LatLonPoint
import com.vincent.abcl.library_map.utils.Converter

open class LatLng84 {
    var gis_x: String=""
    var gis_y: String = ""

    val gcj02Point get() = GCJ02Point

    val GCJ02Point: LatLonPoint? get() {
        var latLonPoint: LatLonPoint? = null
        try {
            latLonPoint = Converter.toGCJ02Point(gis_y.toDouble(), gis_x.toDouble())
        } catch (e: Exception) {
        }
        return latLonPoint
    }
}
