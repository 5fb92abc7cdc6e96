/*
 * Gson target for a casualty statistics payload; every field is nullable, so an absent key becomes
 * null.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

/**
 * Some counts, such as bdssrs and qzswrs, are String rather than Int, so callers must parse them
 * before doing arithmetic.
 */
data class CasualtyStatisticsBean(
    @SerializedName("bdslrs") val bdslrs: Int?,
    @SerializedName("dcrs") val dcrs: Int?,
    @SerializedName("bdssrs") val bdssrs: String?,
    @SerializedName("bdswrs") val bdswrs: String?,
    @SerializedName("bkrs") val bkrs: String?,
    @SerializedName("qzslrs") val qzslrs: Int?,
    @SerializedName("qzssrs") val qzssrs: String?,
    @SerializedName("qzswrs") val qzswrs: String?,
    @SerializedName("slzs") val slzs: Int?,
    @SerializedName("sszs") val sszs: Int?,
    @SerializedName("swzs") val swzs: Int?,
    @SerializedName("szds") val szds: Int?
)
