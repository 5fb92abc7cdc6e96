/*
 * Carries one case's full detail record as a single Serializable object, so Java serialization can
 * write and read it whole.
 */
package com.vincent.abcl.library_core.entity

import java.io.Serializable

/**
 * As a plain class rather than a data class, it compares by reference and has no copy(). Only
 * bjfsdmValue, bjrName, groupId and sxhInfo can be reassigned, and the contents of zzclxxList can
 * change. cssj and jssj are typed Any, and serialization succeeds only if their values and every
 * list element are serializable.
 */
class CaseDetailsBean (
    val ajdjbh: String,
    val ajdjbhValue: String?,
    val ajlx: String,
    val ajlxValue: String?,
    val ajztbh: String,
    val ajztbhValue: String,
    val bjnr: String?,
    val bjsj: Long,
    var bjfsdmValue: String?,
    var bjrName: String?,
    val bz: String?,
    val cfZqxxId: String,
    val cssj: Any,
    val czdxValue: String?,
    val czzt: String,
    val ddyid: String,
    val ddyxm: String,
    val deptId: String,
    val fdsj: String?,
    val fksj: String?,
    val gisX: Double?,
    val gisY: Double?,
    val id: String,
    val isAdd: Boolean,
    val jssj: Any,
    val jzjglxdm: String,
    val jzjglxdmValue: String?,
    val lfcs: String?,
    val lxdh: String?,
    val mainDept: String?,
    val mainDeptId: String,
    val rslc: Int,
    val rsmj: Int,
    val rybks: Int,
    val sfdz: String,
    val sfyx: Boolean,
    val tssj: String?,
    val ywqkbh: String,
    val ywqkbhValue: String?,
    val zhcs: String?,
    val zhcsValue: String?,
    val zzclxxList: MutableList<ZZCar?>,
    val lddwxx: String?,
    var groupId: String?,
    val zqxxInfo:String?,
    val zysx:String?,
    var sxhInfo:List<FeedbackBean>?
): Serializable{
}
