package com.vincent.abcl.library_core.entity

/**
 * 几何图形(type: 类型 value: 型值)
 */
data class Geom(
    val type: String,
    val value: String
)
