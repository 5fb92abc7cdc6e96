/*
 * Read-only department row with a count, in which every other field may be null.
 */
package com.vincent.abcl.library_core.entity

data class PmListData(
    val id: String?,
    val dept_name: String?,
    val jgxzdm:String?,//机构性质
    val count: Int
)
