/*
 * Immutable record of five nullable strings, with generated equals, copy and toString.
 */
package com.vincent.abcl.library_core.entity

data class AqtsBean(
    val id:String?,
    val mc:String?,
    val znnr: String?,
    val znlx: String?,
    val czdxdm: String?

)
