/*
 * Holds one immutable record of named values, with no behaviour of its own beyond what a Kotlin
 * data class generates.
 */
package com.vincent.abcl.library_core.entity

/**
 * Equality, hashCode, toString and copy cover every constructor property. Only deptName, xm and
 * yddh accept null. Status and the elements of deptIdGroupRyjbxxArray are typed Any, so callers
 * must cast them.
 */
data class RyjbxxVO(
    val bgdh: String,
    val bz: String,
    val csrq: String,
    val deptId: String,
    val deptIdBz: Int,
    val deptIdGroupRyjbxxArray: List<Any>,
    val deptIdWh: Int,
    val deptName: String?,
    val dh: String,
    val dh2: String,
    val dh3: String,
    val dtsj: String,
    val gwdm: String,
    val hlwyx: String,
    val hyzkdm: String,
    val id: String,
    val isDeleted: Int,
    val jgdm: String,
    val jxdm: String,
    val keyword: String,
    val mzdm: String,
    val nwyx: String,
    val pcOn: Boolean,
    val rylbdm: String,
    val ryztdm: String,
    val sfzh: String,
    val sfzj: Boolean,
    val status: Any,
    val txdz: String,
    val xbdm: String,
    val xldm: String,
    val xm: String?,
    val xwdm: String,
    val yddh: String?,
    val ythglid: String,
    val yzbm: String,
    val zjhm: String,
    val zjlx: String,
    val zwdm: String,
    val zwqkdm: String,
    val zyfldm: String,
    val zzmmdm: String
)
