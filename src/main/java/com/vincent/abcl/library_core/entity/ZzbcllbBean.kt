package com.vincent.abcl.library_core.entity

/**
 * Only cf_zbcl_id is required; the other fields, except id, may be null.
 */
data class ZzbcllbBean(
  var id: String,
  val cf_zzb_id: String?,
  val cf_zbcl_id: String,
  var clmc: String?,  //名称
  var cljc: String?,   //简称
  var cphm: String?,   //车牌号
  var cllxdm: String?,   //车辆类型
  var clzzzt: String?,   //车辆状态
  var cllxmc: String?,   //车辆类型
  var clzzztmc: String?,   //车辆状态
)
