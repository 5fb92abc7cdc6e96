/*
 * Holds one record as a Kotlin data class, so equals, hashCode and copy cover every constructor
 * field; a few var fields, including isCheck, can change after construction.
 */
package com.vincent.abcl.library_core.entity

/**
 * Because the var fields take part in equals and hashCode, changing one after the object is used
 * as a hash map key or set member leaves it stored under its old hash.
 */
data class PersonMonitoring(
    val clzzzt: String,
    val clzzztmc: String,
    val cphm: String,
    val dept_id: String,
    val dept_name: String,
    val djdh: String,
    val dwsj: Any,
    val fx: Any,
    val gc: Any,
    val gw: String?, //岗位
    val hcjkxx: List<Any>,
    var hcms: String,
    var hczt: String?, //核查状态
    var hcztms: String?, //核查状态描述
    var jrhcsj: String?,
    var ychcsj: String?,
    val id: String,
    val lx: String,
    val lxdh: String,
    val mc: String,
    val sd: Any, //速度
    val sfdc: Boolean,
    val sfdw: Boolean,
    val shbh: Any,
    val user_id: String,
    val x: Any,
    val xcjl: Int,
    val xcsj: Int,
    val xl: List<Xl>?,
    val xlmc: Any, //线路名称
    val y: Any,
    val ztmc: String,
    val ztms: String, //在途描述
    val zw: String?, //职务
    val zxjl: Any,
    var xlztms: String?,
    var isCheck: Boolean = false,
)
