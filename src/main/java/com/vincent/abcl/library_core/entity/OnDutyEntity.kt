/*
 * One post's details plus its on-duty persons; every field is nullable.
 */
package com.vincent.abcl.library_core.entity

data class OnDutyEntity(
    val id: String?,
    val ssxfjgid: String?,
    val gwmc: String?,
    val gwlx: String?,
    val data: List<OnDutyPersonEntity>?
)
