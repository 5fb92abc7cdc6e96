/*
 * Bundles a Cjxx, a Zqxx and lists of ZzbVO and ZZCar into one non-null value.
 */
package com.vincent.abcl.library_core.entity

data class CaseBean(
    val cjxx: Cjxx,
    val zzbList: List<ZzbVO>,
    val zqxx: Zqxx,
    val carList: List<ZZCar>
)
