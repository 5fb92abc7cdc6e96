/*
 * Holds one car record as a data class, mostly strings plus two booleans, one Int and two untyped
 * Any values; only user_id, x and y may be null.
 */
package com.vincent.abcl.library_core.entity

/**
 * isCheck is optional and defaults to false; dept_id, dept_name, ztms and isCheck are vars inside
 * generated equals and hashCode, so changing them changes equality.
 */
data class CarMonitoring(
    val cljc: String,
    val clzzzt: String,
    val clzzztmc: String,
    val cphm: String,
    var dept_id: String,
    var dept_name: String,
    val djdh: String,
    val dwsj: String,
    val fx: String,
    val gc: String,
    val id: String,
    val lx: String,
    val lxdh: String,
    val clmc: String,
    val sd: String,
    val sfdc: Boolean,
    val sfdw: Boolean,
    val syid: String,
    val user_id: String?,
    val x: String?,
    val xcjl: String,
    val xcjl1: String,
    val xcsj: String,
    val xcsj1: String,
    val y: String?,
    var ztms: String,
    val zxjl: Int,
    val zxjl1: String,
    val zz_x: Any,
    val zz_y: Any,
    var isCheck: Boolean = false,
)
