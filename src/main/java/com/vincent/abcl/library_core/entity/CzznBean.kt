/*
 * Immutable record of nullable strings; the last five fields default to an empty string.
 */
package com.vincent.abcl.library_core.entity

data class CzznBean(
    val id: String?,
    val mc: String?,
    val znnr: String?,
    val znlx: String? = "",
    val znlxmc: String? = "",
    val create_time :String? = "",
    val czdxdm: String? = "",
    val ydnr: String? = ""
)
