/*
 * Immutable holder of seven nullable strings; equality compares all seven.
 */
package com.vincent.abcl.library_core.entity

data class BbWgdClxxInfo(

    val bbid: String?,
    val clid: String?,
    val cphm: String?,
    val cdsy: String?,
    val ddgb: String?,
    val cdsj: String?,
    val gdsj: String?
)
