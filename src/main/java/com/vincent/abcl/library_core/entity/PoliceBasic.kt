package com.vincent.abcl.library_core.entity

//基础信息还用这个实体对象
data class PoliceBasic(
    val afsj: Long,//报警时间
    val bjdh: String?,//报警电话
    var dj: String?,//等级
    val djdm: String,//等级代码
    val groupId: String?,
    val id: String,// 接警id
    val jqzt: String,// 警情状态编码
    val jqztName: String,// 警情状态名称
    val cjdzt: String,//插接单状态编码
    val cjdztName: String,//插接单状态名称
    val lx: String, //警情类型名称
    val lxdm: String,//警情类型编码
    val name: Any, //联系人
    val x: Double,// 警情位置经度
    val y: Double,// 警情位置纬度
    val zqdz: String,//详细地址
    var cjxxIds: List<String>//出警信息集合
)
