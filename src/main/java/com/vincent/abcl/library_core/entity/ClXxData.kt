/*
 * Immutable value holder of seven strings, all non-null, compared field by field.
 */
package com.vincent.abcl.library_core.entity

data class ClXxData(
    val clid: String,
    val dept_id: String,
    val clzzzt: String,
    val cf_cjxx_id: String,
    val cf_zqxx_id: String,
    val clmc: String,
    val cphm: String
)
