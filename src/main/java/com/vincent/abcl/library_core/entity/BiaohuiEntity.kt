/*
 * Models one JSON record mapped by Gson; every constructor property is nullable, so a missing key
 * yields null.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

/**
 * Any? properties take any JSON value shape; unannotated lat and lng match keys by their own
 * names.
 */
data class BiaohuiEntity(
    var lat: Double?,
    var lng: Double?,
    @SerializedName("bhdxlxdm")
    val bhdxlxdm: String?,
    @SerializedName("bhlx")
    val bhlx: String?,
    @SerializedName("bhys")
    var bhys: String?,
    @SerializedName("bhzbs")
    val bhzbs: String?,
    @SerializedName("bz")
    val bz: Any?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("glid")
    val glid: Any?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("lx")
    val lx: String?,
    @SerializedName("mc")
    var mc: String?,
    @SerializedName("ms")
    val ms: String?,
    @SerializedName("ssbhid")
    val ssbhid: Any?,
    @SerializedName("bhdt")
    val bhdt: Any?,
    @SerializedName("sszqid")
    val sszqid: String?
) {
    /**
     * Body property, so equals, hashCode, toString and copy ignore it.
     */
    var mapElementId: String? = null
}
