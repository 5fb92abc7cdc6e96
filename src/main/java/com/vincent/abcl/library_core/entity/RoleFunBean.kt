/*
 * Holds four nullable strings, compared by value as a data class.
 */
package com.vincent.abcl.library_core.entity

data class RoleFunBean(
	val cf_tc_syjbxx_add: String?,
	val cf_tc_syjbxx_edit: String?,
	val cf_tc_syjbxx_delete: String?,
	val cf_tc_syjbxx_sh: String?
)
