/*
 * Immutable record of three nullable strings, filled by Gson.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("phone")
    val phone: String?
)
