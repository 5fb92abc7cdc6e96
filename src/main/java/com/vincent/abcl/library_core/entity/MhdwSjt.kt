/*
 * Immutable value of five non-null strings with generated field-wise equality.
 */
package com.vincent.abcl.library_core.entity

data class MhdwSjt(
    val id: String,
    val cf_mhdw_id: String,
    val fjdz: String,
    val fjlx: String,
    val fjmc: String,
)
