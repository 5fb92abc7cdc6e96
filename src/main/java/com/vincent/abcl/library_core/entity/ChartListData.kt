/*
 * Holds one chart entry; JSON keys must match the property names.
 */
package com.vincent.abcl.library_core.entity

data class ChartListData(
    val key: String?,
    val lxmc: String?,
    val count: Int ) {

}
