/*
 * Holds one vehicle record as nullable fields, mostly strings with a few Int flags, and presents
 * it as a ProviderMultiEntity whose type is fixed at 0.
 */
package com.vincent.abcl.library_core.entity

/**
 * Being a data class, equals, hashCode, copy and toString cover every constructor field. Because
 * id is the only val, it can change only through copy(id = ...), while all other fields can be
 * reassigned in place.
 */
data class EquipmentVehicleForNewBean(
    val id: String?,
    var clmc: String?,  //车辆名称
    var cljc: String?,  //车辆简称
    var clbc: String?,  //车辆编号
    var cllxdm: String?,    //车辆类型代码
    var cllxmc: String?,    //车辆类型名称
    var cldjdm: String?,    //车辆等级代码
    var dept_id: String?,   //车辆所属单位ID
    var cphm: String?,    //车牌号码
    var ggxh: String?,    //规格型号
    var zcbh: String?,    //资产编号
    var sb: String?,
    var ys: String?,
    var ckj: String?,     //参考价
    var scrq: String?,    //生产日期
    var sxrq: String?,    //生效日期
    var zrrid: String?,
    var zrrxm: String?,
    var cjh: String?,
    var fdjh: String?,
    var gpsbh: String?, //GPS编号
    var czgpsbh: String?,   //挂载设备编号
    var dthh: String?,    //电台编号
    var hdrs: String?,
    var bz: String?,
    var fjtp: String?,
    var jldwdm: String?,
    var clztdm: String?,
    var clztmc: String?,
    var clzzzt: String?,
    var sfzzc: Int?,
    var clczsx: Int?,
    var bll: String?,
    var pll: String?,
    var zsl: String?,
    var zzpml: String?,
    var zzgfl: String?,
    var jsgd: String?,
    var spkdjl: String?,
    var xtsd: String?,
    var ptsl: String?,
    var jsfs: String?,    //驾驶方式
    var sfdb: Int?, //是否搭伴乘车
    var sfhxtx: Int?,
    var sfsp: Int?,  //是否视频监控
    var sgtstd: Int?,
    var blpcg: Int?,
    var ddzm: Int?,
    var clzzztmc: String?,  //车辆在职状态
    var dept_name: String?, //车辆所属单位名称
) : ProviderMultiEntity() {
    /**
     * A custom getter with no backing field returns the constant 0, so every instance reports the
     * same type whatever its field values.
     */
    override val type: Int
        get() = 0
}
