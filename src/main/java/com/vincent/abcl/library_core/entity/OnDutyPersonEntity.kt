/*
 * One person entry, as listed in OnDutyEntity.data; every field may be null.
 */
package com.vincent.abcl.library_core.entity

data class OnDutyPersonEntity(
    val id: String?,
    val zbrq: String?,
    val position_onduty_id: String?,
    val zbryid: String?,
    val name: String?,
    val gwlx: String?,
    val gwmc: String?
)
