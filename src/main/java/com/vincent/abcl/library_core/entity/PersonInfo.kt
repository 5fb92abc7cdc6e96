/*
 * A small person record whose three fields may all be null.
 */
package com.vincent.abcl.library_core.entity

data class PersonInfo(
    val ryjbxxId: String?,
    val xm: String?,
    val yddh: String?
)
