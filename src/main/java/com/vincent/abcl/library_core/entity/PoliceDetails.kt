/*
 * Holds incident detail values; only zhcsName can be reassigned, and it may be left out when
 * constructing.
 */
package com.vincent.abcl.library_core.entity

data class PoliceDetails(
    val rybks: Int,
    // 处置对象名称
    val czdxName: String,
    var zhcsName: String = "",
    val jzjg: String,
    val rsbw: String,
    val rslc: Int,
    val rsmj: Int,
    val ywqk: String,
    val zysx: String
)
