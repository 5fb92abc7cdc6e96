package com.vincent.abcl.library_core.entity

/*值班交班*/
data class ZbbbInfo(
	val id: String?,
	val zbkssj: String?,
	val zbjsssj: String?,
	val jiaobr: String?,
	val jiaobrmc: String?,
	val jiebr: String?,
	val jiebrmc: String?,
	val bz: String?,
	val zt: String?,
	val ztmc: String?,
	val fj: String?,
	val zbgw: String?,
	val gwmc: String?
)
