/*
 * Data holder for one incident summary, mostly nullable Strings that carry times and counts as
 * text, plus one list of OutCarInfo and three lists of OutPersonInfo.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only id and jqlx are read-only; generated equals and hashCode also compare the four lists
 * element by element.
 */
data class PoliceSummaryInfo(
    val id: String?,//索引ID
    val jqlx: String?,//警情类型
    var jqdj: String?,//警情等级
    var rwssqk: String?,
    var cdsj: String?,//出动时间
    var ddxcsj: String?,//到达现场时间
    var dccssj: String?,
    var zdzksj: String?,
    var ztfhsj: String?,
    var hskzsj: String?,
    var jbpmsj: String?,
    var zdjssj: String?,
    var zdclsj: String?,
    var fdsj: String?,
    var szrs: String?,
    var shrs: String?,//伤害人员数量
    var qzssrs: String?,
    var qzswrs: String?,
    var xfyssrs: String?,
    var xfyswrs: String?,
    var qjcc: String?,
    var bhcc: String?,
    var cdclzs: String?,//出动车辆总数
    var cdryzs: String?,//出动人员总数
    var cdclxx: MutableList<OutCarInfo>?,//出动车辆信息列表
    var xfyxx: MutableList<OutPersonInfo>?,//消防员信息
    var xfyssxx: MutableList<OutPersonInfo>?,
    var xfyswxx: MutableList<OutPersonInfo>?
)
