/*
 * Represents one water-source record of the XFMT kind, mapping its fields onto the shared
 * WaterSource base.
 */
package com.vincent.abcl.library_core.entity

data class WaterMT(
    val bz: String,
    val dept_id: String,
    val deptname: String,
    val gis_x: String,
    val gis_y: String,
    val id: String,
    val jlzt: Boolean,
    val sjbb: String,
    val sybgc: String,
    val tcsl: Int,
    val tcwz: String,
    val trsyid: Any,
    val trsymc: Any,
    val xzqhdm: String,
    val ywxtbsid: String
) : WaterSource(tcwz, xzqhdm, xzqhdm) {
    /**
     * Value 2: the itemType a multi-item adapter reads to pick this record's layout.
     */
    override val itemType = XFMT
}
