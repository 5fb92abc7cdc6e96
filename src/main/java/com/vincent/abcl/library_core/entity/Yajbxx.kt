/*
 * Holds one record carrying two nullable lists of child records.
 */
package com.vincent.abcl.library_core.entity

/**
 * The child lists may be null rather than empty, so readers must handle both cases.
 */
data class Yajbxx(
    val id: String,
    val yabh: String,
    val yamc: String,
    val cf_mhdw_id: String,
    val dept_id: String,
    val dwmc: String?,
    val zzr: String?,
    val bz: String?,
    val yajbxxCldjxxes: List<YajbxxCldjxx>?,
    val yajbxxYjldxxes: List<YajbxxYjldxx>?
)
