/*
 * A vehicle record carrying two OutPersonInfo lists. Only zzbryxx is a MutableList, so it can be
 * edited in place. isSelect is a nullable var.
 */
package com.vincent.abcl.library_core.entity

data class OutCarInfo(
    val clid: String?,
    val cljc: String?,
    var cphm: String?,
    var cf_zzb_id: String?,
    var zzbryxx: MutableList<OutPersonInfo>?,
    var zdryxx: List<OutPersonInfo>?,
    var isSelect: Boolean?
)
