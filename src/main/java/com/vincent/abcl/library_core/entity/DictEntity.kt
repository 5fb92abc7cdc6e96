/*
 * Dictionary node that nests child nodes of the same type recursively to form a tree.
 */
package com.vincent.abcl.library_core.entity

/**
 * The scalar fields may be null, but children is always a non-null list.
 */
data class DictEntity(
    val id: String?,
    val parent_id: String?,
    val parent_key: String?,
    val dict_key: String?,
    val dict_value: String?,
    val code: String?,
    val children: List<DictEntity>
)
