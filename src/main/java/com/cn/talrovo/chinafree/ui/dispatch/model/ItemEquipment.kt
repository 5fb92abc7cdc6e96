/*
 * Wraps a ZbgqItem as a multi-item list entry whose itemType selects the view type, with mutable
 * display extras defaulting to false or zero.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 车辆设备
 **/
class ItemEquipment(override val itemType: Int, val item: ZbgqItem) : MultiItemEntity {

    companion object {
        const val TYPE_CONTENT = 0
        const val TYPE_HEAD = 1
        const val TYPE_FOOT = 2
    }

    var isGrayBg = false
    var zs = 0
    var isGq = false
}
