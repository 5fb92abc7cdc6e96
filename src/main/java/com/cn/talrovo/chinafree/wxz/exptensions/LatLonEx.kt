/*
 * Adapts AMap points: to84 passes latitude and longitude through MessageUtil.gcj02_To_Gps84 and
 * reads the result as latitude then longitude, and toNaviLatLng copies a tip's point.
 */
package com.cn.talrovo.chinafree.wxz.exptensions

import com.amap.api.navi.model.NaviLatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil

fun LatLonPoint.to84(): LatLonPoint {
    val ds = MessageUtil.gcj02_To_Gps84(latitude, longitude)
    return LatLonPoint(ds[0], ds[1])
}

fun Tip.toNaviLatLng() = NaviLatLng(point.latitude, point.longitude)
