/*
 * Gson maps each JSON key to the same-named field; the defaults apply to Kotlin constructor calls,
 * which must also pass type.
 */
package com.vincent.abcl.library_core.entity

import com.google.gson.annotations.SerializedName

data class BiaohuiConfigEntity1(
    @SerializedName("imgNo")
    val imgNo: String = "f111",
    @SerializedName("lineWidth")
    val lineWidth: String = "4",
    @SerializedName("lineColor")
    val lineColor: String = "#009688",
    @SerializedName("fillColor")
    val fillColor: String = "#74acff",
    @SerializedName("type")
    val type: String?
)
