/*
 * Bundles a nullable PersonInfo list, a nullable ZzbInfo and a required Zzclxx.
 */
package com.vincent.abcl.library_core.entity

data class Middle(
    val personInfoList: List<PersonInfo>?,
    val zzbInfo: ZzbInfo?,
    val zzclxx: Zzclxx
)
