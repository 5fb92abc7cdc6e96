/*
 * Plain data holder in which every field is nullable, so any may be absent.
 */
package com.vincent.abcl.library_core.entity

data class ExamineEntity(
    val id:String?,
    val pid:String?,
    val clids:String?,
    val shxx:String?,
    val lx:Int?,
    val bt:String?,
    val nr:String?,
    val shzt:Int?
)
