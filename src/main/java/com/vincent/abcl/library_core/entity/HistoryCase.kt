/*
 * Holds one case record whose string fields mostly allow null, while rybks, rsmj, bjsj, ajztbh and
 * isAdd must be present.
 */
package com.vincent.abcl.library_core.entity

data class HistoryCase(
    val ajdjbhValue:String?,
    val ajlxValue:String?,
    val createTime:String?,
    val rybks:Int,
    val rsmj:Int,
    val bjsj:Long,
    val id:String?,
    val lxdh:String?,
    val mainDeptName:String?,
    val sfdz:String?,
    val ajztbhValue:String?,
    val ajztbh:String,
    val isAdd:Boolean
)
