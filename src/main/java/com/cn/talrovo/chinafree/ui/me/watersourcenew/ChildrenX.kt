/*
 * Leaf department record with no children; its mutable isSelect flag starts false.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

class ChildrenX(
    val dept_name: String,
    val id: String,
    val parent_id: String,
    val xzqhdm: String,
    val xzqhmc: String,
    var isSelect: Boolean = false
)
