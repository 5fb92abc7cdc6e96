/*
 * Holds one record's fields, all nullable, including an optional nested MedicamentBean list.
 */
package com.vincent.abcl.library_core.entity

data class QiXieBean(
    val deptName: String?,
    val fullName: String?,
    val id: String?,
    val total: String?,
    val x: String?,
    val list: List<MedicamentBean>?,
    val y: String?
)
