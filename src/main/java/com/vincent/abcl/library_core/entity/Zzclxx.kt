package com.vincent.abcl.library_core.entity

/**
 * Every field is non-null except clgndmValue, so building one from data without a value for any
 * other field fails. Equality and hashCode compare all fields, including the nested Zbclxx.
 */
data class Zzclxx(
    val cdsj: String,//出的时间
    val cfCjxxId: String,//查封采集信息id
    val cfZqxxId: String,//扣留车辆信息id
    val clgndm: String,//车辆功能代码
    val clgndmValue: String?,
    val clid: String,//车辆id
    val cllxdm: String,//车辆类型代码
    val cllxdmValue: String,
    val clzzzt: String,//车辆展转状态
    val clzzztValue: String,
    val createIp: String,//创造者ip
    val createTime: String,//创造时间
    val cssj: String,
    val dcsj: String,
    val ddsj: String,//到达时间
    val ddyxm: String,//到达人姓名
    val deptId: String,//部门id
    val fdsj: String,
    val id: String,
    val tssj: String,
    val updateIp: String,//更新ip
    val updateTime: String,//更新时间
    val updateUser: String,//更新用户
    val zbclxx: Zbclxx// 主要车辆信息
)
