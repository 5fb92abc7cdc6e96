package com.vincent.abcl.library_core.entity

/**
 *实时核查 核查内容
 */
data class GuidanceBean(
    val id: String,
    val znlxmc: String, //指导项名称
    val znlxdm: String, //指导项代码
    val mcStr: String?  //核查内容
)
