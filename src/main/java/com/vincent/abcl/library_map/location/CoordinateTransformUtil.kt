package com.vincent.abcl.library_map.location

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Coordinate systems of Chinese maps: WGS-84 (GPS), GCJ-02 (AMap) and BD-09 (Baidu).
 */
object CoordinateTransformUtil {
    private const val X_PI = PI * 3000.0 / 180.0

    /** GCJ-02 to BD-09; returns [longitude, latitude]. */
    fun gcj02tobd09(lng: Double, lat: Double): DoubleArray {
        val z = sqrt(lng * lng + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lng) + 0.000003 * cos(lng * X_PI)
        return doubleArrayOf(z * cos(theta) + 0.0065, z * sin(theta) + 0.006)
    }
}
