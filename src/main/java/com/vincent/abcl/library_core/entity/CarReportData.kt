/*
 * Holds one car report record, with its child records nested in a list.
 */
package com.vincent.abcl.library_core.entity

/**
 * Every property is nullable, so absent values arrive as null.
 */
data class CarReportData(
    val id: String?,
    val cdsy: String?,
    val cdrs: String?,
    val cdsj: String?,
    val gdsj: String?,
    val ddgb: String?,
    val ddspld: String?,
    val zdspld: String?,
    val clzzzt: String?,
    val cjsj: String?,
    val cjr: String?,
    val dept_name: String?,
    val ddgbmc: String?,
    val cllist: List<CarReportChildData>?
    )
