/*
 * Holds one layer record; five text fields may be null, and kyztmc is reassignable.
 */
package com.vincent.abcl.library_core.entity

data class LayerData(
    val sydz: String?,
    val id: String,
    val kyzt: String,
    var kyztmc: String?,
    val symc: String?,
    val name: String?,
    val whsj: String?,
    val zpwjurl: String,
    val zxjl: Int
)
