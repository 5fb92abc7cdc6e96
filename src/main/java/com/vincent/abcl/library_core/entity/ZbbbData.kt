/*
 * Holds one record as nine non-null string fields, none with defaults.
 */
package com.vincent.abcl.library_core.entity

/**
 * Equality and hashing compare all nine fields.
 */
data class ZbbbData(
	val id: String,
	val real_name: String,
	val role_id: String,
	val dept_id: String,
	val cf_ryjbxx_id: String,
	val dept_name: String,
	val zwmc: String,
	val yddh: String,
	val dlzdlx: String
)
