/*
 * Gson target for one case in a list, carrying summary text plus view, like, comment and collect
 * counters; all fields are nullable, so absent keys become null.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

/**
 * disasterTime is a JSON number read as Long; like the counters it is null when absent, so callers
 * must check before formatting.
 */
data class CaseLibraryEntity(
    @SerializedName("abstracts") val abstracts: String?,
    @SerializedName("accessories") val accessories: List<Accessory>?,
    @SerializedName("businessId") val businessId: String?,
    @SerializedName("disasterTime") val disasterTime: Long?,
    @SerializedName("keyword") val keyword: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("numberCollect") val numberCollect: Int?,
    @SerializedName("numberComment") val numberComment: Int?,
    @SerializedName("numberLike") val numberLike: Int?,
    @SerializedName("numberView") val numberView: Int?,
    @SerializedName("source") val source: String?
)
