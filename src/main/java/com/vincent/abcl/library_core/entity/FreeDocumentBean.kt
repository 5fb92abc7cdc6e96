package com.vincent.abcl.library_core.entity

/**
 * 问卷处置方式列表项
 */
data class FreeDocumentBean(
    val id: String,
    val lx: String,
    val wssj: String?,
    val wsnr: String,
    val fkr: String?
)
