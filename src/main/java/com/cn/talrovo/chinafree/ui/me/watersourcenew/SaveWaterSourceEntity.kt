/*
 * Holds one record as a flat set of mutable properties, almost all nullable strings, each with a
 * default so an instance can be built with no arguments and filled in field by field; being a data
 * class, its equality, hashing, copy and toString cover every property.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import java.io.Serializable

/**
 * Only id, sydz, sylx, sylxmc and symc reject null. Each instance gets its own new list in
 * geomList, and shztmc starts with a fixed non-empty label. Java serialization fails at runtime
 * unless the GeoEntity items and any value put in zxjl are serializable too.
 */
data class SaveWaterSourceEntity(
    var bz: String? = "",
    var dept_id: String? = "",
    var dept_name: String? = "",
    var zpslt: String? = "",
    var zpwjurl: String? = "",
    var fwtb: String? = "",
    var fwtd: String? = "",
    var fwtn: String? = "",
    var fwtx: String? = "",
    var gis_h: String? = "",
    var gis_x: String? = "",
    var gis_y: String? = "",
    var id: String = "",
    var jzsj: String? = "",
    var kyzt: Int = 0,
    var name: String? = "",
    var qsxs: String? = "",
    var qysj: String? = "",
    var sybh: String? = "",
    var sydz: String = "",
    var sykyzt: String? = "",
    var sylx: String = "",
    var sylxmc: String = "",
    var symc: String = "",
    var wbdw: String? = "",
    var wbdwdh: String? = "",
    var xz: String? = "",
    var xzmc: String? = "",
    var xzqhdm: String? = "",
    var zxjl: Any? = null,
    var gis: String? = "",
    var gwxs: String? = "",
    var ll: String? = "",
    var rl: String? = "",
    var sybgc: String? = "",
    var tcsl: String? = "",
    var tcwz: String? = "",
    var trsyid: String? = "",
    var trsymc: String? = "",
    var gwid: String? = "",
    var jkxs: String? = "",
    var mc: String? = "",
    var yl: String? = "",
    var zj: String? = "",
    var szxs: String? = "",
    var shgd: String? = "",
    var sfysb: Int? = 0,
    var geomList: List<GeoEntity>? = ArrayList(),
    var shzt: Int? = 0,
    var shztmc: String? = "未审核",
    var sdrq: String? = "",
    var xgrq: String? = ""

):Serializable
