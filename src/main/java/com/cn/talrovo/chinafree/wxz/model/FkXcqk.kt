/*
 * Carries an id, optional text, coordinates and an address; setZps stores a list of strings as one
 * comma-joined string in xczp.
 */
package com.cn.talrovo.chinafree.wxz.model

class FkXcqk( val id: String,
              val xcqkms: String?) {
    var gis_x: Double?=null
    var gis_y: Double?=null
    var fkdz: String?=null
    var xczp: String?=null
    var ly: String ="sc"

    fun setZps(xczps: List<String>?) {
        // A null or empty list sets null, not an empty string; [a, b] gives a,b.
        if (xczps.isNullOrEmpty()) {
            xczp=null
        } else {
            xczp=""
            for (i in xczps.indices) {
                xczp= xczp + xczps[i]
                if (i < xczps.size - 1) xczp=xczp+","
            }
        }
    }
}
