/*
 * Task record whose status alone can change after creation; deadline is nullable.
 */
package com.vincent.abcl.library_core.entity

data class TaskInstruction(
    val type: Int,
    val title: String,
    val content: String,
    val importance: Boolean,
    val deadline: String?,
    var status: Int,
    val id: String,
    val zqid: String = ""
)
