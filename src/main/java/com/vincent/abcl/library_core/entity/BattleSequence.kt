package com.vincent.abcl.library_core.entity

/**
 * 行动命令
 */
data class BattleSequence(
    val id: String?,
    val mc: String?,
    var sj: String?,
    var isChangeEnable: Boolean
)
