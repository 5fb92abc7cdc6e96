/*
 * Search entry with type 2, carrying describe and json strings.
 */
package com.vincent.abcl.library_core.entity

data class SearchB(
    val describe: String,
    val json: String
) : SearchMultiEntity() {
    override val type: Int = 2
}
