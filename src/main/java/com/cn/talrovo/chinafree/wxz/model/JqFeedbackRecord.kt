/*
 * Extends LatLng84 with id, text, time, person and address fields; xczps splits the comma-joined
 * xczp into a list on each read.
 */
package com.cn.talrovo.chinafree.wxz.model

class JqFeedbackRecord : LatLng84() {
    val id: String = ""
    val zqid: String = ""
    var xcqkms: String?=null
    var xczp: String?=null
    /**
     * 反馈时间
     */
    var fksj: Long = 0
    /**
     * 反馈人
     */
    var fkr: String = ""
    /**
     * 反馈地址
     */
    var fkdz: String = ""
    val xczps: List<String>? get() {
        var xczps: List<String>? = null
        val xczp: String? = this.xczp
        // A null or blank xczp gives null, never an empty list; a,b gives [a, b].
        if (!xczp.isNullOrBlank()) {
            xczps = xczp.split(",")
        }
        return xczps
    }

}
