/*
 * Immutable holder of nineteen nullable strings; equals, hashCode and copy cover all of them.
 */
package com.vincent.abcl.library_core.entity

/**
 * No defaults: each constructor call must pass every field, null included.
 */
data class BzbbInfo(
    val id: String?,
    val zbrq: String?,
    val gwmc: String?,
    val zbgw: String?,
    val zbjsssj: String?,
    val zbkssj: String?,
    val tjryid: String?,
    val jiaobr: String?,
    val jiaobrmc: String?,
    val phone: String?,
    val bz: String?,
    val zt: String?,
    val ztmc: String?,
    val fj: String?,
    val zbxfjgid: String?,
    val zbxfjgmc: String?,
    val jiebr: String?,
    val jiebrmc: String?,
    val jiebrPhone: String?
)
