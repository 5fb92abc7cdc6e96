package com.vincent.abcl.library_core.entity

/**
 * copy() is shallow, so copies share the same links list and its changes.
 */
data class SxhNr(
    val lx: String, // 事项id
    var text: String, //原始文本框
    val links: MutableList<SxhLx>  // 场所 电子围栏等标识
)
