/*
 * Middle-tier department record; its optional ChildrenX list holds the leaf entries, and isSelect
 * starts false.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

class Children(
    val children: List<ChildrenX>?,
    val dept_name: String,
    val id: String,
    val parent_id: String,
    val xzqhdm: String,
    val xzqhmc: String,
    var isSelect: Boolean = false
)
