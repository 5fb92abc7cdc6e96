/*
 * Holds three nullable strings, compared by value through data-class equals.
 */
package com.vincent.abcl.library_core.entity

data class CarReportChildData(
        val clid: String?,
        val cphm: String?,
        val cllxmc: String?
)
