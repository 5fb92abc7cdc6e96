/*
 * Holds one record in an immutable data class that is also a WaterSource; sybgc is its only
 * nullable field.
 */
package com.vincent.abcl.library_core.entity

data class WaterXFSC(
    val dept_id: String,
    val deptname: Any,
    val gis_x: String,
    val gis_y: String,
    val gwxs: String,
    val id: String,
    val jlzt: Boolean,
    val jsll: Any,
    val rl: Any,
    val sjbb: String,
    val sybgc: String?,
    val tcsl: Int,
    val tcwz: String,
    val trsyid: Any,
    val trsymc: Any,
    val xzqhdm: String,
    val ywxtbsid: String
) : WaterSource(gis_x, gis_x, gis_x) {
    /**
     * Every instance reports the same constant 5, whatever its field values.
     */
    override val itemType: Int = 5
}
