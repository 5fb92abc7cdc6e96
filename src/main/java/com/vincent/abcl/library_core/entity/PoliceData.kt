package com.vincent.abcl.library_core.entity

/**
 * 警情数据
 */

data class PoliceData(
    val code: String,
    val data: CaseBean,
    val fromId: String,
    val time: Long,
    val toId: String
)
