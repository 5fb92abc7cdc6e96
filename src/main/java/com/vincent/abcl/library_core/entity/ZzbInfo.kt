/*
 * Immutable record of eight strings, each nullable, so any may be absent; equality compares all
 * eight.
 */
package com.vincent.abcl.library_core.entity

data class ZzbInfo(
    val deptId: String?,
    val hh: String?,
    val id: String?,
    val lxdh: String?,
    val mc: String?,
    val monitorId: String?,
    val monitorName: String?,
    val pdh: String?,
)
