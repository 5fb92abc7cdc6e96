/*
 * Holds one audio record: lyh is required, while lysc and lymc may be null.
 */
package com.vincent.abcl.library_core.entity

data class RecordAudio(
    val lyh: String,
    val lysc: Int?,
    val lymc: String?
)
