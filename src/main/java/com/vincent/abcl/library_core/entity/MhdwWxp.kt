package com.vincent.abcl.library_core.entity

/**
 * Every field is non-null with no default, so a missing or null field in the source data leaves
 * nothing to fall back on; wxpsl is the only numeric field, the rest are strings.
 */
data class MhdwWxp(
    val aqcs: String,//主要安全措施
    val aqglr: String,//安全管理人
    val aqglrdh: String,//安全管理人电话
    val bz: String,//备注
    val ccwz: String,//存储位置
    val cfMhdwId: String,//场所ID
    val createDept: String,//创建部门
    val createTime: String,//创建时间
    val createUser: String,//创建用户
    val deptId: String,//部门ID
    val id: String,//ID
    val jsfzr: String,//消防安全责任人
    val jsfzrdh: String,//消防安全责任人电话
    val updateTime: String,//修改时间
    val updateUser: String,//修改用户
    val wxpjb: String,//危险品等级
    val wxplb: String,//危险品类别
    val wxplbmc: String,//危险品类别名称
    val wxpmc: String,//危险品名称
    val wxpsl: Int,//危险品数量
    val wxpyt: String,//危险品用途
    val wxpzt: String,//危险品状态(存储状态)
)
