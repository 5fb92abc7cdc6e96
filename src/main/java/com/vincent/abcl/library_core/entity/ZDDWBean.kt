package com.vincent.abcl.library_core.entity

/**
 * Two coordinate pairs exist: gisX is a non-null Double and gisY a non-null Int, while gis_x and
 * gis_y are nullable Doubles. Parsing fails if a non-null field arrives missing.
 */
data class ZDDWBean(
        //安全责任人
        val aqzrr: String?,
        //安全责任人电话
        val aqzrrdh: String,
        //距离
        val distance: String,
        //行业单位ID
        val id: String,
        //最新检查
        val zxjl: Int,
        //单位名称
        val dwmc: String,
        //单位地址
        val dwdz: String?,
        //x轴
        val gisX: Double,
        //y轴
        val gisY: Int,
        //x轴
        val gis_x: Double?,
        //y轴
        val gis_y: Double?,
        //领导类型
        val ldlx: String,
        //联系单位联系电话
        val lxdh: String,
        //行业单位名称
        val name: String,
        //单位电话
        val dwdh: String?,
        //联系次数
        val yacount: Int?
)
