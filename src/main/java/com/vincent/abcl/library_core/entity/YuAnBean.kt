/*
 * Holds one record as immutable string properties, where every field except id may be null.
 */
package com.vincent.abcl.library_core.entity

/**
 * Generated equals, hashCode and copy use all fifteen constructor properties, so records differing
 * in any nullable field are unequal.
 */
data class YuAnBean(
    val id: String,
    val yamc: String?,
    val yazl: String?,
    val yadxlbdm: String?,
    val dxid: String?,
    val dwmc: String?,
    val cf_zdbw_id: String?,
    val yadjdm: String?,
    val yadjmc: String?,
    val zzsj: String?,
    val dept_name: String?,
    val ssxfjgid: String?,
    val sfqy: String?,
    val sfqymc: String?,
    val yalb: String?
)
