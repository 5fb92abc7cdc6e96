package com.vincent.abcl.library_core.entity

/**
 * 详情实体
 */
data class PoliceBean(
    val ajzt: String?,
    var ajztName: String? = "",
    val badx: String,
    val bjdh: String,
    val bjly: String,
    val ddbc: String,
    val cjid: String,
    val id: String,
    var rslc: String?,
    var rsmj: String? = "",
    val skry: String,
    val ywqkName: String?,
    val zhdz: String,
    val zqdjName: String,
    val zqlb: String,
    val zqlbName: String,
    val createTime: String,
    val cls: MutableList<String>,
    val thlys: MutableList<RecordAudio>?,
    val zzbLsId: String?, //自组队历时id

)
