/*
 * Immutable key and value string pair, with equality decided by both fields.
 */
package com.vincent.abcl.library_core.entity

data class SxhLx(
    val key: String,
    val value: String
)
