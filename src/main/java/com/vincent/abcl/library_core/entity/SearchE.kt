/*
 * Search entry with type 5, holding an id, name, symbol and description.
 */
package com.vincent.abcl.library_core.entity

data class SearchE(
    val id: String,
    val name: String?,
    val symbol: String?,
    val describe: String? // 描述
) : SearchMultiEntity() {
    override val type: Int = 5
}
