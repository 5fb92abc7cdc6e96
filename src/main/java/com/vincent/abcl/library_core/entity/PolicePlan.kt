/*
 * Holds one plan record as immutable values; ajdjmc and clgnmc may be null.
 */
package com.vincent.abcl.library_core.entity

/**
 * cldjmc is typed Any, so readers must cast it before using it as a specific type.
 */
data class PolicePlan(
    val ajdjbh: String,
    val ajdjmc: String?,
    val ajlx: String,
    val ajlxmc: String,
    val czdxmc: String,
    val czdxMc: String,
    val cldjdm: String,
    val cldjmc: Any,
    val clgndm: String,
    val clgnmc: String?,
    val czdx: String,
    val deptId: String,
    val deptName: String,
    val id: String,
    val clsl: String,
    val tz: String
)
