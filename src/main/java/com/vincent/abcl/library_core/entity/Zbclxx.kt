/*
 * Holds one record as eighteen required, non-null String properties; because it is a data class,
 * equals, hashCode and copy use all eighteen values.
 */
package com.vincent.abcl.library_core.entity

data class Zbclxx(
    val bz: String,
    val cldjdm: String,
    val cljc: String,
    val cllxdm: String,
    val clmc: String,
    val clztdm: String,
    val clzzzt: String,
    val cphm: String,
    val deptId: String,
    val dthh: String,
    val ggxh: String,
    val gpsbh: String,
    val id: String,
    val jldwdm: String,
    val sb: String,
    val ys: String,
    val zcbh: String,
    val zrrxm: String
)
