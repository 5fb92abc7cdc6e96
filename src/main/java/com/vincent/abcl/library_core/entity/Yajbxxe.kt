/*
 * Groups a fixed set of read-only string, boolean and list properties into one record, with no
 * behaviour beyond what Kotlin generates for a data class.
 */
package com.vincent.abcl.library_core.entity

/**
 * Generated equals, hashCode, toString and copy cover every constructor property; the String and
 * List fields reject null, but the lists may hold null elements.
 */
data class Yajbxxe(
    val bmdj: String,
    val cfMhdwId: String,
    val cfYjlddwId: String,
    val cfZdbwId: String,
    val deptId: String,
    val deptIdIn: List<Any?>,
    val id: String,
    val myaid: String,
    val sfkqy: Boolean,
    val sfwbxtsj: Boolean,
    val yabbh: String,
    val yabh: String,
    val yabhLike: String,
    val yadxlxIn: List<Any?>,
    val yadxlxdm: String,
    val yalxIn: List<Any?>,
    val yalxdm: String,
    val yamc: String,
    val yamcLike: String,
    val yasxh: String,
    val yazl: String,
    val yaztdm: String,
    val ysid: String
)
