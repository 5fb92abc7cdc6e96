/*
 * A picked place: title, address, coordinates and an optional remark that defaults to null.
 */
package com.vincent.abcl.library_map.data

import com.amap.api.services.core.LatLonPoint

data class PickAddress(
    var title:String,
    var address:String,
    var lp: LatLonPoint,
    var remark:String? = null)
