package com.cn.talrovo.chinafree.ui.me.watersourcenew

import java.io.Serializable

/**
 * des:供水管网 / 水源
 */

data class WaterGwOrTysyEntity(
    var bz: String?,
    var geom: String?,  //管网 GeoJSON
    var gsdwlxfs: String?,
    var gsdwmc: String?,
    var gwll: String?,  // 流量
    var gwlxdm: String?,
    var gwlxmc: String?,  //  管网类型
    var gwyl: String?, //  管网压力
    var gwzj: String?, // 管网直径
    var id: String?,
    var kyzt: Int = 0,
    var mc: String?,
    var sykyzt: String?,
    var xzqhdm: String?,
    var xzqhmc: String?,
    var dept_id: String?,
    var dept_name: String?,
    var mj: String?, //面积
    var symc: String?,  //水源名称
    var sydz: String?,  // 水源地址
    var sylxmc: String?,  //  水源类型
    var rl: String?, // 容量
    var sygd: String?  //水源供电方式
) : Serializable
