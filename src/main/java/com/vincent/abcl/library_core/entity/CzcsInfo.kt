/*
 * Immutable record whose sixteen fields are all nullable, so readers must handle absent values.
 */
package com.vincent.abcl.library_core.entity

/**
 * Unlike in ClXxData, cf_zqxx_id here may be null.
 */
data class CzcsInfo(
    val cf_zqxx_id: String?,
    val ajlx: String?,
    val ajlxmc: String?,
    val ajdjbh: String?,
    val ajztbh: String?,
    val rybks: Int?,
    val rsmj: Int?,
    val bjsj: String?,
    val ddsj: String?,
    val cdsj: String?,
    val dcsj: String?,
    val ddxcsj: String?,
    val zy: Boolean?,
    val czzt: String?,
    val sfdz: String?,
    val bz: String?
)
