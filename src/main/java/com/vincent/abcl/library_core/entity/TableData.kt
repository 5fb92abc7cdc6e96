/*
 * Groups Worker rows, as nested lists, under one date with a limit.
 */
package com.vincent.abcl.library_core.entity

data class TableData(
    val date: String,
    var limit: Int = 1,
    var tableList: List<List<Worker>> = arrayListOf()
)
