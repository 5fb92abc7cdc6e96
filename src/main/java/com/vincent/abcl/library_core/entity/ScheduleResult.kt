/*
 * Holds one department's id and name, an untyped list and a list of Middle entries.
 */
package com.vincent.abcl.library_core.entity

data class ScheduleResult(
    val deptId: String, // 部门id
    val deptName: String, // 部门名
    val list: List<Any>,
    val middleList: List<Middle>
)
