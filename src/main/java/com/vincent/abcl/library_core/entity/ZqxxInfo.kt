/*
 * Holds three read-only strings, ajdjbh, ajlx and bjsj, as a data class.
 */
package com.vincent.abcl.library_core.entity

data class ZqxxInfo(
    val ajdjbh: String,
    val ajlx: String,
    val bjsj: String
)
