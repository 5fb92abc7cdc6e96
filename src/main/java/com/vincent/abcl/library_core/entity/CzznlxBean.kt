/*
 * Immutable record of four nullable fields, one of them an integer.
 */
package com.vincent.abcl.library_core.entity

data class CzznlxBean(
    val id : String?,
    val znlxmc : String?,
    val znlxdm : String?,
    val xh : Int?
)
