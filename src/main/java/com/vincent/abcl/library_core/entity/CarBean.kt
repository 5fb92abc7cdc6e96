/*
 * Pairs a number with a mutable checked flag, false unless given.
 */
package com.vincent.abcl.library_core.entity

data class CarBean(
    val number: String,
    var checked: Boolean = false,
)
