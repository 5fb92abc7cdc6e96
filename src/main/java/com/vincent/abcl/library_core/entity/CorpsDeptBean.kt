package com.vincent.abcl.library_core.entity

/**
 * 部门单位
 */
data class CorpsDeptBean(
    val id: String,
    val full_name: String,
)
