/*
 * Holds a worker id with nullable position and real names.
 */
package com.vincent.abcl.library_core.entity

data class Worker(
    val id: String,
    val positionsName: String?,
    val realName: String?
)
