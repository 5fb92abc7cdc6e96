/*
 * Gson target for one case's full detail record; every field is nullable, so a key missing from
 * the JSON leaves that property null rather than failing.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

/**
 * accessories reuses the Accessory type shared with CaseLibraryEntity; a missing list arrives as
 * null, not as an empty list.
 */
data class CaseLibraryDetailEntity(
    @SerializedName("abstracts") val abstracts: String?,
    @SerializedName("accessories") val accessories: List<Accessory>?,
    @SerializedName("caseTypeName") val caseTypeName: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("editerName") val editerName: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("keyword") val keyword: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("reportDeptName") val reportDeptName: String?,
    @SerializedName("signerName") val signerName: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("specialContent") val specialContent: String?
)
