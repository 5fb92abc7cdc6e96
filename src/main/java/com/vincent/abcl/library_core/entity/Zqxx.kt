/*
 * Holds one record as a Kotlin data class, whose generated equals, hashCode, copy and toString
 * cover every constructor property below.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only sy is mutable and nullable, so assigning it after construction changes equality and hash
 * codes; isDeleted and lfcs are Doubles, not integers.
 */
data class Zqxx(
    val ajdjbh: String,
    val ajlx: String,
    val ajlxValue: String,
    val ajztbh: String,
    val bjnr: String,
    val bjsj: String,
    val bz: String,
    val cfDjduId: String,
    val createDept: String,
    val createIp: String,
    val createTime: String,
    val createUser: String,
    val czdx: String,
    val deptId: String,
    val deptId1: String,
    val id: String,
    val isDeleted: Double,
    val jzjglxdm: String,
    val lfcs: Double,
    val lxdh: String,
    val sfdz: String,
    val sfyx: Boolean,
    val slyid: String,
    val updateIp: String,
    val updateTime: String,
    val updateUser: String,
    val ywqkbh: String,
    val zhcs: String,
    var sy: String?,
    val zhcsValue: String
)
