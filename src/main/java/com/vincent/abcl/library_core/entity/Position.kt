/*
 * Immutable holder pairing a position's id and name with its on-duty Operator list.
 */
package com.vincent.abcl.library_core.entity

data class Position(
    val id: String,
    val name: String,
    val ondutyOperatorList: List<Operator>
)
