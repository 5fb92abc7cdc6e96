/*
 * Immutable record of three non-null strings and one Int, compared field by field.
 */
package com.vincent.abcl.library_core.entity

data class Zyqc(
    val bz: String,
    val id: String,
    val lxName: String,
    val sl: Int,
)
