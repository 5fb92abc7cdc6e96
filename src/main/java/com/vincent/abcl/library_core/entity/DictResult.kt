/*
 * Top-level dictionary entry that carries its direct children as DictData records.
 */
package com.vincent.abcl.library_core.entity

/**
 * Nesting stops at one level, because DictData has no children field of its own.
 */
data class DictResult(
    val children: List<DictData>,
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
