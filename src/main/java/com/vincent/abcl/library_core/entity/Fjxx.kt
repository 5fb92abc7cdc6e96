package com.vincent.abcl.library_core.entity

/**
 * 附件信息(mc: 文件名称 links: 附件连接)
 */
data class Fjxx(
    val lx: String,
    var mc: String,
    val links: String
)
