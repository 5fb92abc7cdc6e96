package com.cn.talrovo.chinafree.wxz.model

/**
 * A car's last GPS position (GetCzGps), marked on the map with its plate number.
 */
class CarLocation : LatLng84() {
    var cphm: String? = null
}
