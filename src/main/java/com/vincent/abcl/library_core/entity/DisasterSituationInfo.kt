/*
 * Holds one disaster situation record. It carries an id, mostly nullable text fields (counts among
 * them), and lists of attachments and Szdzblx entries. Its name, address, coordinates,
 * descriptions, distance and nearest-flag are var, so callers can reassign them after
 * construction.
 */
package com.vincent.abcl.library_core.entity

/**
 * Because the data class's equals, hashCode and copy cover every constructor property, reassigning
 * a var such as jl changes the hash. Do not change an instance while it sits in a hash set or map
 * key. Counts are String?, so callers must parse them before doing arithmetic.
 */
data class DisasterSituationInfo (
    val id: String,
    val zqid: String?,
    var mc: String?, // 名称
    var dz: String?,// gis地址
    var gis_x: String?,
    var gis_y: String?,
    val szlxdm: String?,// 类型代码
    val szdj: String?,// 灾害等级
    var gkms: String?,
    var fwsss: String?,
    val lxr: String?,// 联系人
    val lxdh: String?,// 联系电话
    val qxllfs: String?,// 抢险力量

    // 受灾数据
    val szrs: String?,
    val qzbkrs: String?,// 其中：被困
    val qzswrs: String?,// 死亡
    val qzssrs: String?,// 受伤
    val qzzsrs: String?,
    val qzslrs: String?, // 失联

    // 消防员
    val xfyswrs: String?,// 死亡
    val xfyssrs: String?,// 受伤
    val xfyzsrs: String?,
    val xfyslrs: String?, // 失联

    val zyjydwid: String?,
    val jyzbs: String?,
    val jywzs: String?,
    val shjylls: String?,
    val cyjydws: String?,
    val cyjycls: String?,
    val cyjyrs: String?,

    val jyzt: String?,
    val ysjczs: String?,
    val ysjjzs: String?,
    val ysjmj: String?,
    val yjyrs: String?,
    val yzyrs: String?,
    val bz: String?,// 备注

    val xcfk: String?,// 现场反馈


    var jl: Float?, // 距离
    var sfjlzj: Boolean?,// 是否距离最近的

    val attachment: List<Attachment>?,
    val lx_data: List<Szdzblx>?,

    val create_time: String?,
    val update_time: String?,
)
