/*
 * All five fields are nullable; id and szdid are fixed, the other three are mutable.
 */
package com.vincent.abcl.library_core.entity

data class Szdzblx (
    val id: String?,
    val szdid: String?,
    var zblxdm: String?,
    var zblxmc: String?,
    var zblxsl: String?
)
