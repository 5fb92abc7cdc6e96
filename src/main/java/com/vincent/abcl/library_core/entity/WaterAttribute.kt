/*
 * Describes one attribute with its options in values; itemType returns type, so multi-item
 * adapters pick layouts by it.
 */
package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class WaterAttribute(
    val attribute: String,
    val isRequired: Boolean,
    val name: String,
    val type: Int,
    val unit: String,
    val values: List<Value>,
    var value: Any? = null,
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
