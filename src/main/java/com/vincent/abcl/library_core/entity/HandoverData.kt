/*
 * Carries id, jjnr, name and createtime as immutable non-null strings.
 */
package com.vincent.abcl.library_core.entity

data class HandoverData(
    val id:String,
    val jjnr:String,
    val name:String,
    val createtime:String
)
