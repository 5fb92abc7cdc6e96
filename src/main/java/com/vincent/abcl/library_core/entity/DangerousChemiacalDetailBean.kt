/*
 * Immutable record of twelve nullable strings with no defaults, so each must be passed, even if
 * null.
 */
package com.vincent.abcl.library_core.entity

data class DangerousChemiacalDetailBean(
    val bz: String?,
    val ccff: String?,
    val czcs: String?,
    val fhcs: String?,
    val jj: String?,
    val jycs: String?,
    val mc: String?,
    val xlcl: String?,
    val xz: String?,
    val yszysx: String?,
    val ywmc: String?,
    val zz: String?
)
