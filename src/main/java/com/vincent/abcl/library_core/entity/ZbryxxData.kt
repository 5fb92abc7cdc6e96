/*
 * Holds one immutable record of ten non-null String fields, compared by value across all of them.
 */
package com.vincent.abcl.library_core.entity

/**
 * No property has a default, so every constructor call must pass all ten values.
 */
data class ZbryxxData(
    val id: String,
    val real_name: String,
    val role_id: String,
    val dept_id: String,
    val cf_ryjbxx_id: String,
    val dept_name: String,
    val zwmc: String,
    val yddh: String,
    val dlzdlx: String,
    val dxlb: String
)
