/*
 * A row for a multi-type list adapter: itemType selects content, head or foot, and item may be
 * null.
 */
package com.cn.talrovo.chinafree.wxz.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemEquipment(override val itemType: Int, val item: ZbgqItem?) : MultiItemEntity {
    var isGrayBg=false
    var zs=0

    /**
     * 是否过期
     */
    var isGq=false

    companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_HEAD = 1
        const val TYPE_FOOT = 2
    }
}
