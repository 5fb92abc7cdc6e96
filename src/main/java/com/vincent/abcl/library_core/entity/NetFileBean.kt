/*
 * Pairs a link string with its accessoryType, both required and unvalidated.
 */
package com.vincent.abcl.library_core.entity

data class NetFileBean(
    val link: String,
    val accessoryType: String
)
