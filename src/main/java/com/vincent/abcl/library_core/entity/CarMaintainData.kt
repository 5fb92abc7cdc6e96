package com.vincent.abcl.library_core.entity

/**
 * 保养记录数据
 */
data class CarMaintainData(
    val id: String?,
    val rq: String?, // 日期
    val nr: String?, // 内容
    val lx: String?, // 类型
    val upclzt: Int?, // 状态
    val clid: String?, // 车辆ID
    val fj: String? //文件路径
)
