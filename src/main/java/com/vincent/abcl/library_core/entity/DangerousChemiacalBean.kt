/*
 * Immutable record of seven non-null strings; every argument must be given.
 */
package com.vincent.abcl.library_core.entity

data class DangerousChemiacalBean(
    val lxdm: String,
    val id: String,
    val dmz: String,
    val cjsj: String,
    val jj: String,
    val mc: String,
    val ywmc: String
)
