/*
 * Feedback record extending LatLng84, with photos stored comma-joined.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

class JqFeedbackRecord : LatLng84() {
    val id = ""
    val zqid = ""
    var xcqkms: String? = null
    var xczp: String? = null
    var fkr = ""
    var fkdz = ""
    var fksj: Long = 0

    /**
     * Reverses the comma join, so "a,b" gives ["a","b"]; a null or blank xczp gives null.
     */
    fun getXczps(): List<String>? {
        xczp?.let {
            return if (it.isNotBlank()) it.split(",") else null
        }
        return null
    }
}
