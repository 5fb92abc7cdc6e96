/*
 * Template record whose id defaults to null and can be assigned later.
 */
package com.vincent.abcl.library_core.entity

data class Template(
    var mb: String,
    var mc: String,
    val zzjg: String,//所属机构id
    val tymbbs: Int,
    var id:String?=null
)
