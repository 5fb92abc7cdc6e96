/*
 * Holds one water record as string fields, with geom and ztjk left untyped and ll nullable, and
 * passes xzqhdm as every WaterSource constructor argument.
 */
package com.vincent.abcl.library_core.entity

data class WaterXFSH(
    val csgzj: String,
    val dept_id: String,
    val deptname: String,
    val gdzj: String,
    val geom: Any,
    val gis_h: String,
    val gis_x: String,
    val gis_y: String,
    val gwyl: String,
    val id: String,
    val jscd: String,
    val jsgzj: String,
    val ll: String?,
    val shgd: String,
    val sjbb: String,
    val xzqhdm: String,
    val ywxtbsid: String,
    val ztjk: Any
) : WaterSource(xzqhdm, xzqhdm, xzqhdm){
    /**
     * Fixed at 3 for every instance, overriding the value WaterSource declares.
     */
    override val itemType: Int = 3
}
