/*
 * Heading entry with type 0 and a label; hasMore is mutable and starts as true.
 */
package com.vincent.abcl.library_core.entity

data class SearchGroup(
    val text: String,
    var hasMore: Boolean = true
) : SearchMultiEntity() {
    override val type: Int = 0
}
