/*
 * Holds feedback with optional coordinates and address, and stores its photos as one comma-joined
 * xczp string that setZps builds.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

/**
 * 反馈巡查情况
 * @param xcqkms   巡查情况描述
 **/
class FkXcqk(val id: String, val xcqkms: String?) {
    var gis_x: Double? = null
    var gis_y: Double? = null
    var fkdz: String? = null
    var xczp: String? = null

    /**
     * Joins the items in order with commas between them, so ["a","b"] becomes "a,b"; a null or
     * empty list leaves xczp null rather than empty.
     */
    fun setZps(xczps: List<String>?) {
        if (xczps != null && xczps.isNotEmpty()) {
            xczp = ""
            xczps.forEachIndexed { i, item ->
                xczp += item
                if (i < xczps.size - 1) {
                    xczp += ","
                }
            }
        } else {
            xczp = null
        }
    }
}
