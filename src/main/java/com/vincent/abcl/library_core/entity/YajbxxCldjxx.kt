/*
 * Holds one entry of the yajbxxCldjxxes list on Yajbxx, with coordinates kept as nullable strings.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only dept_id, id and clid are non-null, and data class equality compares all fifteen fields.
 */
data class YajbxxCldjxx(
    val dept_id: String,
    val id: String,
    val cphm: String?,
    val clid: String,
    val cdzbmc: String?,
    val cllxmc: String?,
    val cdcls: String?,
    val bz: String?,
    val cllxdm: String?,
    val deptname: String?,
    val gis_x: String?,
    val gis_y: String?,
    val bswz: String?,
    val bsrwms: String?,
    val syid: String?
)
