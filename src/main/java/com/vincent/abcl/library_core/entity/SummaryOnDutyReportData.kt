/*
 * Pairs an optional rq string with an optional mutable list of OnDutyEntity.
 */
package com.vincent.abcl.library_core.entity

data class SummaryOnDutyReportData (
    val rq: String?,
    val list: MutableList<OnDutyEntity>?
)
