package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One attribute of a map layer's records: its column, label, unit, whether it is required, the
 * choices it offers (data) and the value being edited; itemType picks the input row.
 */
data class LayerAttributes(
    val attribute: String,
    val name: String,
    val unit: String?,
    val isRequired: Int,
    val data: List<Value>?,
    var value: Any?,
    override val itemType: Int
) : MultiItemEntity
