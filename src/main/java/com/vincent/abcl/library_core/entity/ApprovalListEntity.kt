package com.vincent.abcl.library_core.entity

/**
 * Every field is non-null and mutable. Times and coordinates are kept as strings, and equality
 * compares all seventeen fields, so copies differing only in is_deleted are unequal.
 */
data class ApprovalListEntity(
    //ID
    var id: String,
    //名称
    var mc: String,
    //地址
    var dz: String,
    //行政区划代码
    var xzqhdm: String,
    //应急内容
    var yjnr: String,
    //应急类型代码
    var yjlxdm: String,
    //应急等级代码
    var yjdjdm: String,
    //应急级别代码
    var yjjbdm: String,
    //来源
    var ly: String,
    //应急类型
    var yjlx: String,
    //业务协作
    var ywxzt: Int,
    //发布时间
    var fbsj: String,
    //生效时间
    var sxsj: String,
    //使用行政区划代码集（todo 待核实）
    var syxxzqhdmj: String,
    //gis经度
    var gis_x: String,
    //gis纬度
    var gis_y: String,
    //是否删除
    var is_deleted:Int,
)
