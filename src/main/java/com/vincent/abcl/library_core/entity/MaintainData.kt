/*
 * Forms a tree: children nests MaintainData, may be null, and is mutable.
 */
package com.vincent.abcl.library_core.entity

data class MaintainData(
    val icon: String?,
    val key: String,
    val mc: String,
    val show: Boolean,
    val children: MutableList<MaintainData>?
)
