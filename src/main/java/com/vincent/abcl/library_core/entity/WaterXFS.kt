/*
 * Holds one water-source record made of many loosely typed fields, and reports a fixed item type
 * of 4.
 */
package com.vincent.abcl.library_core.entity

/**
 * The Any fields accept any non-null value and the String? fields may be null; id, the only
 * non-null String, is passed as all three WaterSource arguments.
 */
data class WaterXFS(
    val cspl: Any,
    val dept_id: Any,
    val deptname: Any,
    val geom: Any,
    val gg: String?,
    val gis_h: Any,
    val gis_x: Any,
    val gis_y: Any,
    val gsdw: String?,
    val gwid: Any,
    val id: String,
    val jkxs: String?,
    val jlzt: Any,
    val kyzt: String?,
    val ll: Any,
    val lxfs: String?,
    val qsxs: String?,
    val sjbb: Any,
    val sybh: Any,
    val sydz: String?,
    val syjcsbbh: Any,
    val sylx: String?,
    val symc: String?,
    val szxs: String?,
    val xz: String?,
    val xzqhdm: Any,
    val yl: String?,
    val ywxtbsid: Any,
    val zk: String?
):WaterSource(id, id, id) {
    /**
     * A getter with no backing field, so it returns 4 on every read.
     */
    override val itemType: Int get() {
        return 4
    }
}
