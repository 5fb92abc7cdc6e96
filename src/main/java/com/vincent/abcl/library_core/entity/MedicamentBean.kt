/*
 * Holds one record of item fields as a data class used in a multi-type provider list; most fields
 * are nullable, and the var fields can be reassigned after construction.
 */
package com.vincent.abcl.library_core.entity

data class MedicamentBean(val cphm: String?, val clczsx: String?, val sfzzc: String?, val gpsbh: String?, val dthh: String?,
    var zbmc: String?, var zblxdm: String?, var selectType:Int?, var sykysl:String?,
    var djzbbm:String?,var zrrxm: String?, var pch: String?, var ggxh: String?, var sxrq: String?,
    var tj: Int?, val zycf: String?, val zblxmc: String?, var dept_name:String, var dept_id:String,
    val id: String?, var zbzt:String,
    val syfw: String?, val jldwmc: String?, val jldwdm: String?, val pjshl: String?, val qtshl: String?
) : ProviderMultiEntity(){
    /**
     * Every instance reports the fixed type 1, whatever its field values.
     */
    override val type: Int get() = 1
}
