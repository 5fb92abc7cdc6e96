/*
 * Read-only personnel record where only bgdh, dept_id and id are non-null, and sfzh takes any
 * type.
 */
package com.vincent.abcl.library_core.entity

data class PersonnelData(
    val bgdh: String,
    val bz: String?,
    val dept_id: String,
    val id: String,
    val sfzh: Any?,
    val txdz: String?,
    val xm: String?,
    val yddh: String?
)
