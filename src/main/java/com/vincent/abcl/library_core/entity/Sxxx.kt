/*
 * Immutable record of ten string fields, where only ryid, dept_id and dept_name may be null.
 */
package com.vincent.abcl.library_core.entity

data class Sxxx(
    val czlx: String,
    val id: String,
    val jqxxly: String,
    val sxhbt: String,
    val time: String,
    val ly: String,
    val content: String,
    val ryid: String?,
    val dept_id: String?,
    val dept_name: String?
)
