/*
 * Top-level mutable arrays of codes and display labels; code and label arrays come in equal-length
 * pairs, so entries match by index.
 */
package com.vincent.abcl.library_core.entity

/**
 * 物资管理模块毒品字典码值
 */
var drugZt = arrayOf("01", "02", "03", "04", "05", "99")
/**
 * Six labels matching drugZt's six codes.
 */
var arrayStr = arrayOf("可用", "保养", "故障", "维修", "报废", "其他")
/**
 * 人员状态
 */
var personZtStr = arrayOf( "在岗",  "住院",  "出差",  "出国",  "借用",  "休假",  "请假",  "学习",  "培训",  "帮工",  "其他"
)
/**
 * Eleven codes, as many as personZtStr has labels.
 */
var personZt =
    arrayOf("12", "30", "40", "41", "11", "15", "18", "20", "21", "25", "99")

/**
 * 车辆状态
 */
var carZtStr = arrayOf(
    "待命", "执勤", "驻防", "训练", "加油", "试车", "验收", "公务", "故障", "修理", "保养", "报废", "未用", "其他"
)
var carZt = arrayOf(
    "0200", "0306", "0307", "0400", "0500", "0600", "0700", "0800", "0900", "0901", "0902", "1000", "9800", "9900"
)
var carZtBBStr = arrayOf(
    "待命", "执勤", "驻防", "训练", "公务"
)
/**
 * Codes mix two- and four-digit forms, unlike carZt.
 */
var carZtBB = arrayOf(
    "02", "0306", "0307", "04", "08"
)
var quickField = arrayOf("火场用水量"
)
/**
 * 接处警待审批模块
 */
var approvalField =
    arrayOf("警情调度", "车辆报备", "预警信息", "灾情预警", "突发事件")
