package com.vincent.abcl.library_core.entity

/**
 * Every field is nullable, so any property may be absent; callers must null-check. Kotlin data
 * class equality compares all fields, including both lists.
 */
data class YajbxxCldjxxe(
    val bz: String?,
    val cdcls: Int?,
    val cdzbdm: String?,
    val cllxdm: String?,
    val cllxmc: String?,
    val czyid: String?,
    val czyxm: String?,
    val deptId: String?,
    val deptName: String?,
    val id: String?,
    val yaid: String?,
    val yaidArray: List<Any>?,
    val zbclxxes: List<Zbclxxe>?
)
