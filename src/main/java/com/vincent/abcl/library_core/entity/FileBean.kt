package com.vincent.abcl.library_core.entity

import java.io.File

/**
 * 文件路径
 */
data class FileBean(
    val file: File? = null,
    val url: String,
    val type: Int
)
