/*
 * Holds one record as an immutable Kotlin data class of String fields, so equals, hashCode,
 * toString and copy are all built from these field values.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only bjsj and zzbLsId accept null. Several fields pair a code with a matching Value field, for
 * example ajlx and ajlxValue.
 */
data class NewCjxx(
    val ajdjbh: String, val ajdjbhValue: String, val ajlx: String, val ajlxValue: String, val ajztbh: String, val ajztbhValue: String,
    val bjsj: String?, val bz: String, val cfZqxxId: String, val czdxValue: String,
    val czzt: String, val id: String, val jzjglxdm: String, val jzjglxdmValue: String, val lxdh: String, val rslc: String, val rsmj: String,
    val rybks: String, val sfdz: String, val ywqkbh: String,
    val ywqkbhValue: String, val zhcs: String, val zhcsValue: String, val zqxxId: String, val zzbLsId: String?
)
