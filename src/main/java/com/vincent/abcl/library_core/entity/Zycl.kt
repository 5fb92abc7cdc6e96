/*
 * Immutable record of four non-null strings and one Int; generated equality compares all five.
 */
package com.vincent.abcl.library_core.entity

data class Zycl(
    val bz: String,
    val djName: String,
    val gnName: String,
    val id: String,
    val sl: Int,
)
