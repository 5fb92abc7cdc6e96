/*
 * Search entry with type 6, holding an id, a date string and an optional address.
 */
package com.vincent.abcl.library_core.entity

data class SearchF(
    val id: String,
    val date: String,
    val address: String?
) : SearchMultiEntity() {
    override val type: Int = 6
}
