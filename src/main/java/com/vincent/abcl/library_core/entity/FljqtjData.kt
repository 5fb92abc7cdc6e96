package com.vincent.abcl.library_core.entity

/**
 * 三级分类,依类统计
 */
data class FljqtjData(
    val count: Int,
    val charlist: List<ChartListData>?,
    val pmlist: List<PmListData>?
)
