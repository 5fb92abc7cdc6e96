/*
 * Holds one water source record and hands its name, its address and its type code to WaterSource,
 * turning a null address or type code into an empty string.
 */
package com.vincent.abcl.library_core.entity

data class WaterTRSY(
    val dept_id: String,
    val dzmc: String?,
    val fwt: Any,
    val gd: String,
    val gis_x: String,
    val gis_y: String,
    val id: String,
    val ksqkd_jyqk: String?,
    val mc: String,
    val mj: String,
    val rj: String,
    val sjbh_jyqk: String?,
    val sjt: Any,
    val sykyztlbdm: String,
    val szqk_jyqk: String?,
    val xzqhdm: Any,
    val ywksq_pdbz: Boolean?,
    val zbj: Any,
    val zbjhlx: Any,
    val sylxdm: String?
) : WaterSource(mc, dzmc ?: "", sylxdm ?: "") {
    /**
     * Fixed at 1 for every instance, whatever the field values.
     */
    override val itemType: Int = 1
}
