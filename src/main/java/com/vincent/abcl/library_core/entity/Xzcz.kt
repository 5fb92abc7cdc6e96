/*
 * Holds one place record whose eleven text fields, including population counts, are nullable
 * strings.
 */
package com.vincent.abcl.library_core.entity

/**
 * isSelect defaults to false and is in the constructor, so toggling it changes equals and
 * hashCode.
 */
data class Xzcz(
    val id: String?,
    val mc: String?,//名称
    val dz: String?,//地址
    val qc: String?,//全称
    val gis_x:String?,
    val gis_y:String?,
    val xzqhdm:String?,
    val lx:String?,
    val hjrks:String?,//户籍人口
    val czrks:String?,//常住人口
    val czgk:String?,//常住概况
    var isSelect:Boolean=false
)
