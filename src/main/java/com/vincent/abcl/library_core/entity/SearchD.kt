/*
 * Search entry with type 4 and the same three fields as SearchC, made Serializable instead of
 * Parcelable.
 */
package com.vincent.abcl.library_core.entity

import java.io.Serializable

data class SearchD(
    val lx: String?,
    val content: String?,
    val fj: String?
) : SearchMultiEntity(), Serializable {
    override val type: Int = 4
}
