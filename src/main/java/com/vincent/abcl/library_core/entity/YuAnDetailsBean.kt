/*
 * Holds one record as a flat set of text properties, with no behaviour beyond what a Kotlin data
 * class generates.
 */
package com.vincent.abcl.library_core.entity

/**
 * Only id must be non-null, and every property is var, so equals and hashCode change when a field
 * is reassigned.
 */
data class YuAnDetailsBean(

  var id :  String,
  var yabh :  String? ,
  var yamc :  String? ,
  var yanr : String?,
  var yazl : String?,
  var yadxlbdm : String?,
  var dxid : String?,
  var yadjmc : String?,
  var cf_zdbw_id : String?,
  var ajlxdm : String?,
  var czdxdm : String?,
  var yadjdm : String?,
  var ajdjdm : String?,
  var ajdjmc : String?,
  var zqtz  : String?,
  var yasxh  : String?,
  var yabbh  : String?,
  var bmdj  : String?,
  var zzr  : String?,
  var zzdw  : String?,
  var zzsj  : String?,
  var ssxfjgid : String?,
  var sfwmb : String?,
  var sfqy : String?,
  var yafj : String?,
  var wbyadz  : String?,
  var yaztdm : String?,
  var sfkqy : String?,
  var bz  : String?,
  var sfqymc : String?,
  var dept_name : String?,
  var dwmc  : String?,
  var zdbwmc  : String?,



  )
