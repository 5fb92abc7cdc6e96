/*
 * Holds one disaster record as a Kotlin data class, with map coordinates and lists of
 * FeedbackBean, ZZCar and RecordAudio items.
 */
package com.vincent.abcl.library_core.entity

/**
 * Equality, hashCode and copy cover every constructor property, including the mutable lists.
 * Changing a list's contents, or reassigning acceptDeptName, groupId or sxhInfo, changes its hash.
 * Only sxhInfo among the lists may be null.
 */
data class Disaster(
    val competentDeptName: String,
    var acceptDeptName: String,
    val ajdj: String,
    val ajlx: String,
    val bcxx: String,
    val bhmj: Int?,
    val bjnr: String,
    val bjr: String,
    val createTime: String,
    val czdx: String,
    val czdxName: String,
    val disasterLevelName: String?,
    val disasterStatus: String,
    val disasterStatusName: String?,
    val disasterTypeName: String?,
    val gisX: Double,
    val gisY: Double,
    val id: String,
    val jzjglxName: String?,
    val lasj: String?,
    val lfcs: Int?,
    val lxdh: String,
    val middleDeptId: String?,
    val regionName: String?,
    val rslc: Int,
    val rsmj: Int,
    val rybks: Int,
    val sfdz: String,
    val xcqk: String?,
    val ywqkbh: String,
    val ywqkbhName: String?,
    val zhcs: String,
    val zysx: String?,
    val zhcsName: String?,
    var groupId: String?,
    var sxhInfo: MutableList<FeedbackBean>?,
    val dispatchCarList: MutableList<ZZCar>,
    val thlys: MutableList<RecordAudio>,
)
