/*
 * Tree node whose nullable children list holds further nodes of the same type.
 */
package com.vincent.abcl.library_core.entity

data class TargetBean(
    val id: String,
    val dictValue: String,
    val children: List<TargetBean>?
)
