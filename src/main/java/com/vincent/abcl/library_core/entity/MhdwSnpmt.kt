/*
 * Immutable four-string value; data class supplies equality, hashing and copy.
 */
package com.vincent.abcl.library_core.entity

data class MhdwSnpmt(
    val mc: String,
    val lcs: String,
    val fjdz: String,
    val bz: String,
)
