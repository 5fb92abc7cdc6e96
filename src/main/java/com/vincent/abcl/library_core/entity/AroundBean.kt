package com.vincent.abcl.library_core.entity

/**
 * Data class, so equals and hashCode cover every field, including the mutable checked, position
 * and line_distance; changing those after insertion into a hash set or map breaks lookup.
 * line_distance is Any, so readers must check its runtime type.
 */
data class AroundBean(
    val lxmc: String?,      //线路名称
    val qsxs: String?,      //起始县市
    val sydz: String?,      //(收容点/视慰问情况)
    val symc: String?,      //收容点名称
    val addr: String?,      //收容点地址
    var gis_x: String?,
    var gis_y: String?,
    val len: Int,           //收容距离，与此收容所的收容距离
    val lxdh: String,       //线路id
    val name: String?,      //收容所/冷库名称
    val ssxzqdm: String,
    val kyzt: String?,      //空余状态（冷库用）
    val szxs: String?,      //起始位置所在县市
    val cls: String?,       //收容时限
    var type: Int,       //1.--收容所  2.--收容点  3.--冰点收容所
    var position: Int,            //在districtList的位置，记录被点击时用
    var line_distance: Any,         //直线距离
    var checked: Boolean = false
)
