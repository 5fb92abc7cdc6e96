/*
 * Pairs positions with optional table rows, each keyed by string.
 */
package com.vincent.abcl.library_core.entity

data class Duty(
    val positionList: List<Position>,
    val tableData: List<Map<String, Any>>?
)
