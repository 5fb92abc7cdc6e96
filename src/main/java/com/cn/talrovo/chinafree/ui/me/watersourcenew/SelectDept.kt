/*
 * Value-compared record of one department's dept_name, id, xzqhdm and xzqhmc, without parent or
 * children.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

data class SelectDept(
    val dept_name: String,
    val id: String,
    val xzqhdm: String,
    val xzqhmc: String
)
