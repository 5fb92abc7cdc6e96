/*
 * Holds one record as an immutable data class; every property is nullable, so absent values stay
 * null instead of blocking construction.
 */
package com.vincent.abcl.library_core.entity

/**
 * Data class equality compares all 26 properties; zrrid is Any?, so it accepts a value of any
 * type.
 */
data class Zbclxxe (
        val bz: String?,
        val ckj: Double?,
        val cldjdm: String?,
        val clgnmcArray: List<String>?,
        val clgnmcs: String?,
        val cljc: String?,
        val cdzbmc: String?,
        val cllxdm: String?,
        val cllxmc: String?,
        val clmc: String?,
        val clztdm: String?,
        val clzzzt: String?,
        val cphm: String?,
        val deptId: String?,
        val deptName: String?,
        val dthh: String?,
        val ggxh: String?,
        val gpsbh: String?,
        val id: String?,
        val jldwdm: String?,
        val sb: String?,
        val sfdycdcl: Boolean?,
        val ys: String?,
        val zcbh: String?,
        val zrrid: Any?,
        val zrrxm: String?
)
