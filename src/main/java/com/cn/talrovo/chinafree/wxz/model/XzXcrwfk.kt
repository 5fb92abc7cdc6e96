/*
 * Only xcrwid and fknr count in equals and copy; the other fields are mutable and start null.
 */
package com.cn.talrovo.chinafree.wxz.model

data class XzXcrwfk(val xcrwid: String, val fknr: String) {
    var dz: String? = null
    var gis_x: Double? = null
    var gis_y: Double? = null
    var fkfj: String? = null
}
