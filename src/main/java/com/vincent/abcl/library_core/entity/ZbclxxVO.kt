/*
 * Holds a ten-field record with four nullable fields; only clzzzt and clzzztValue are var, so only
 * those two can be reassigned after construction.
 */
package com.vincent.abcl.library_core.entity

data class ZbclxxVO(
    val bz: String,
    val clgndmValue: String?,
    val cllxdmValue: String,
    val clmc: String?,
    var clzzzt: String,
    var clzzztValue: String?,
    val cphm: String?,
    val deptId: String,
    val id: String,
    val zrrxm: String
)
