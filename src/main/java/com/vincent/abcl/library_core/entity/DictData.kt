/*
 * Immutable record of one dictionary entry; it has no field for nested children.
 */
package com.vincent.abcl.library_core.entity

/**
 * Every field is non-null, and sort is typed Any, so it accepts a value of any type.
 */
data class DictData(
    val code: String,
    val dictKey: String,
    val dictValue: String,
    val id: String,
    val isDeleted: Int,
    val isSealed: Int,
    val key: Int,
    val parentId: String,
    val parentKey: String,
    val parentName: String,
    val remark: String,
    val sort: Any,
    val title: String,
    val value: Int
)
