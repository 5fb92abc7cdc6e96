/*
 * Holds four non-null strings as an immutable Kotlin data class.
 */
package com.vincent.abcl.library_core.entity

data class GuidanceDetailBean(
    val id:String,
    val mc:String,
    val znlx:String,
    val znnr:String
)
