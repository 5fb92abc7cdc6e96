/*
 * Holds one vehicle record as a data class, mostly nullable strings, and extends
 * ProviderMultiEntity by reporting a fixed type.
 */
package com.vincent.abcl.library_core.entity

data class EquipmentVehicleBean(
    var clczsx: Int,
    val cljc:String?,
    val cllxmc:String?,
    val clztmc:String?,
    var clzzztmc:String?,
    var clmc:String?,
    var clztdm:String,
    var cphm:String,
    var dept_id:String,
    var dept_name:String,
    var dthh:String?,
    var gpsbh:String?,
    var cllxdm:String?,
    var cldjdm:String?,
    val id:String,
    var clzzzt:String,
    var sfzzc:Int,
    var xcbysj:String?,
    var xcxjsj:String?,
    var cllszt:String?,
    var lsztmc:String?,
    var bbid:String?) : ProviderMultiEntity() {

    /**
     * The getter returns 0 on every read, so all instances report the same type.
     */
    override val type: Int get() {
        return 0
    }
}
