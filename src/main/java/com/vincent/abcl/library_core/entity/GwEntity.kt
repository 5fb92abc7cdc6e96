/*
 * Gson fills these nullable fields from JSON keys named by each SerializedName annotation, so a
 * missing key leaves null.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

data class GwEntity(
    @SerializedName("gwlx")
    val gwlx: Int?,
    @SerializedName("gwmc")
    val gwmc: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("ssxfjgid")
    val ssxfjgid: String?
)
