package com.vincent.abcl.library_core.entity

/**
 * 管控检录(gjsj: 管控时间 lx: 类型 mc: 名称)
 */
data class Gjjl(
    val gjsj: String,
    val lx: String,
    val mc: String
)
