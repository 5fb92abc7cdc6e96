package com.vincent.abcl.library_map.utils

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Converts between WGS-84 (what the server and GPS give) and GCJ-02 (what AMap draws in). Points
 * outside China have no offset.
 */
object Converter {
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /** WGS-84 to GCJ-02, or null when the point is no coordinate. */
    fun toGCJ02Point(latitude: Double, longitude: Double): LatLonPoint? {
        if (latitude.isNaN() || longitude.isNaN() || abs(latitude) > 90 || abs(longitude) > 180) return null
        val p = toGCJ02Point_latlon(latitude, longitude)
        return LatLonPoint(p.latitude, p.longitude)
    }

    /** WGS-84 to GCJ-02. */
    fun toGCJ02Point_latlon(latitude: Double, longitude: Double): LatLng {
        val offset = offset(latitude, longitude)
        return LatLng(latitude + offset[0], longitude + offset[1])
    }

    /** GCJ-02 to WGS-84, by taking off the offset of the point and refining it once. */
    fun toWGS84Point(latitude: Double, longitude: Double): LatLonPoint {
        var lat = latitude
        var lng = longitude
        repeat(2) {
            val offset = offset(lat, lng)
            lat = latitude - offset[0]
            lng = longitude - offset[1]
        }
        return LatLonPoint(lat, lng)
    }

    private fun outOfChina(lat: Double, lng: Double) = lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271

    /** The GCJ-02 offset [dLat, dLng] of a WGS-84 point. */
    private fun offset(lat: Double, lng: Double): DoubleArray {
        if (outOfChina(lat, lng)) return doubleArrayOf(0.0, 0.0)
        var dLat = transformLat(lng - 105.0, lat - 35.0)
        var dLng = transformLng(lng - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(dLat, dLng)
    }

    private fun transformLat(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }
}
