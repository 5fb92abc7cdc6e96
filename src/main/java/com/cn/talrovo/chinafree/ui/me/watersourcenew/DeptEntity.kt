/*
 * Top-level department record; RootEntity turns its optional Children list into SecondEntity
 * nodes.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

class DeptEntity(
    val children: List<Children>?,
    val dept_name: String,
    val id: String,
    val parent_id: String,
    val xzqhdm: String,
    val xzqhmc: String,
    var isSelect: Boolean = false
)
