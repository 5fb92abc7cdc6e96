/*
 * Groups four integer values with a list of Gjjl records.
 */
package com.vincent.abcl.library_core.entity

data class Xl(
    val dqxl: Int,
    val gjjl: List<Gjjl>,
    val pjxl: Int,
    val zdxl: Int,
    val zgxl: Int
)
