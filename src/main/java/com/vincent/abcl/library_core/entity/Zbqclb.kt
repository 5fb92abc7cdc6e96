/*
 * Holds one record with six fixed fields; number and checked are mutable and take defaults when
 * omitted.
 */
package com.vincent.abcl.library_core.entity

data class Zbqclb(
    val id:String?,
    val parent_id:String?,
    val parent_key: String?,
    val dict_key:String?,
    val dict_value:String?,
    val code:String?,
    var number:String? = "",
    var checked:Boolean = false
)
