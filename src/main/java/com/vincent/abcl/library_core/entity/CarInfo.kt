/*
 * Holds a car summary in nullable strings; carId defaults to empty and checked to false, and only
 * hh cannot be reassigned.
 */
package com.vincent.abcl.library_core.entity

data class CarInfo(
    var deptName: String?,
    var clzzztValue: String?,
    var cphm: String?,
    var clmc: String?,
    var ddsj: String?,
    var ddrxm: String?,
    var clgndmValue: String?,
    var zzb: String?,
    var zzbz: String?,
    var zzbzdh: String?,
    val hh: String?,
    var pdh: String?,
    var names: String?,
    var carId: String? = "",
    var checked: Boolean = false
)
