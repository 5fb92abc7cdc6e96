/*
 * Holds one record as a Kotlin data class of nullable text, number and list fields, with equality,
 * hashing, copy and destructuring generated from every constructor property.
 */
package com.vincent.abcl.library_core.entity

/**
 * Five list fields are non-null and must always be supplied, while yjldwws and yajbxx may be null.
 * Only yajbxxCldjxxes and yjlddws are var, so they can be reassigned after construction, which
 * also changes equals and hashCode.
 */
data class KeyUnitDetailsBean(
    val aqglr: String?,
    val aqglrdh: String?,
    val aqzrr: String?,
    val aqzrrdh: String?,
    val dwdh: String?,
    val dwdj: String?,
    val dwdz: String?,
    val dwmc: String?,
    val dwpyjc: String?,
    val dlwz: String?,
    val gis_x: String?,
    val gis_y: String?,
    val fhss: String?,
    val fr: String?,
    val frsfz: String?,
    val frdbdh: String?,
    val cslxdm: String?,
    val jzmj: Double?,
    val jzsl: Int?,
    val mhdwWxps: List<MhdwWxp>,
    val mhdwSnpmt: List<MhdwSnpmt>,
    val mhdwZdbws: List<MhdwZdbw>,
    val mhdwSjt: List<MhdwSjt>,
    val xfkzsxx: String?,
    val xzqymc: Any?,
    val xzqy: String?,
    val dept_id: String?,
    val dept_name: String?,
    val yjldwws: List<Any>?,
    val zdmj: Double?,
    val zdxfss: Int?,
    val yajbxxes: List<Yajbxxe>,
    val yajbxx: List<Yajbxx>?,
    var yajbxxCldjxxes: List<YajbxxCldjxxe>?,
    var yjlddws: List<Yjlddw>?
)
