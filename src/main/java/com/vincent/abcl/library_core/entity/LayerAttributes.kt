package com.vincent.abcl.library_core.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One attribute of a map layer's records: its column, label, unit, whether it is required, the
 * choices it offers (data) and the value being edited; itemType picks the input row, type the kind of
 * input (4 an address, 5 a date, 6 not shown in lists) and isdr 1 marks one left out of the lists.
 */
data class LayerAttributes(
    val attribute: String,
    var name: String,
    val unit: String?,
    var isRequired: Int,
    val data: List<Value>?,
    var value: Any?,
    override val itemType: Int,
    var type: Int = 0,
    var isdr: Int = 0
) : MultiItemEntity
