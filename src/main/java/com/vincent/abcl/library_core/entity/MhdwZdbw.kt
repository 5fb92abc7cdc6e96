/*
 * Holds one record of thirty-six read-only values as a Kotlin data class, whose generated equals,
 * hashCode, copy and componentN functions compare and copy by every property.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only tz accepts null, so each of the other thirty-five values must be given non-null; the times
 * are kept as String.
 */
data class MhdwZdbw(
    val aqcks: Int,
    val bz: String,
    val cfMhdwId: String,
    val createDept: String,
    val createTime: String,
    val createUser: String,
    val deptId: String,
    val fhbsslqk: String,
    val hzqk: String,
    val hzqkmc: String,
    val id: String,
    val isDeleted: Int,
    val jzjg: String,
    val jzjgmc: String,
    val jzmj: Int,
    val mhss: String,
    val nhdjdm: String,
    val nhdjdmmc: String,
    val qlyy: String,
    val sscks: Int,
    val ssxz: String,
    val ssxzmc: String,
    val status: Int,
    val szcs: String,
    val szgd: Int,
    val tz: String?,
    val updateTime: String,
    val updateUser: String,
    val wxx: String,
    val wxyqk: String,
    val wxyqkmc: String,
    val xfanglqk: String,
    val xfdts: Int,
    val zdbwmc: String,
    val zdbwwz: String,
    val zrr: String
)
