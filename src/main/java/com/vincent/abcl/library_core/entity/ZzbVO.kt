/*
 * Immutable record of fourteen properties where only mc is nullable; createDept and status are
 * typed Any, so they accept any non-null value and must be checked before use.
 */
package com.vincent.abcl.library_core.entity

data class ZzbVO(
    val cfRyjbxxId: String,
    val createDept: Any,
    val createTime: String,
    val createUser: String,
    val deptId: String,
    val hh: String,
    val id: String,
    val isDeleted: Int,
    val lxdh: String,
    val mc: String?,
    val pdh: String,
    val status: Any,
    val updateTime: String,
    val updateUser: String,
)
