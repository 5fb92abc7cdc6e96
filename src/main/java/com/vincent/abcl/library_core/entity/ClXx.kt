/*
 * Holds fifteen read-only, non-null strings; generated equality compares every field.
 */
package com.vincent.abcl.library_core.entity

/**
 * No parameter has a default, so callers must pass every value.
 */
data class ClXx(val id:String,
val cf_zqxx_id:String,
val dept_id:String,
val ddyid:String,
val ddyxm:String,
val cdsj:String,
val ddsj:String,
val jssj:String,
val dcsj:String,
val cssj:String,
val tssj:String,
val fdsj:String,
val fksj:String,
val czzt:String,
val bz:String)
