package com.vincent.abcl.library_core.entity

/*值班车辆*/
data class ZbCarInfo(
	val cllxdm: String,
	val clmc: String,
	val clztdm: String,
	val clzzzt: String = "",
	val cphm: String,
	val deptId: String,
	val id: String
)
