/*
 * Sealed base for water-source records: each subclass supplies name, address and status, plus an
 * itemType taken from the kind codes below.
 */
package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 消防水源基类
 */
sealed class WaterSource(val name: String?, val address: String?, val status: String?) : MultiItemEntity {
    companion object {
        // 天然水源
        const val TRSY = 1
        /**
         * Kind code that WaterMT reports as its itemType.
         */
        const val XFMT = 2
        // 消防水鹤
        const val XFSH = 3
        // 消防水栓
        const val XFS = 4
        // 消防水池
        const val XFSC = 5
    }
}
