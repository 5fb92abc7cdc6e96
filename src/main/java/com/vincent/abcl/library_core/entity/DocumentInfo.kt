/*
 * Carries six non-null, read-only strings describing one document entry.
 */
package com.vincent.abcl.library_core.entity

data class DocumentInfo(

	val fssj: String,

	val fszName: String,

	val jsz: String,

	val zlnr: String,

	val zt: String,

	val fkr: String
)
