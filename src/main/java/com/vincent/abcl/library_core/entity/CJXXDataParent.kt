package com.vincent.abcl.library_core.entity

/**
 * Every property except bjr has no default, so each must be passed when constructing; bjr alone
 * defaults to null. The generated equals, hashCode and copy cover all of them, including the sxxx
 * and clxx lists, which are compared element by element. Fields typed Any? take values of any
 * type, or null.
 */
data class CJXXDataParent(
    val ajdjbh: String,//案件登记编号
    val ajlx: String,//案件类型代码
    val czdxmc: String?,//操作对象名称
    val ajztbh: String, //案件状态编号
    val bcxx: String,//补充信息
    val ajlxmc: String?,//案件类型名称
    val bhmj: Any?,//编号民警
    val bjfsdm: String?,
    val bjrxm: Any?,//报警人姓名
    val bjnr: String,//报警内容
    val bjsj: String?,//报警时间
    val bz: String, //备注
    val cdsj: Any?,
    val cf_zqxx_id: String,
    val czdx: String,//操作对象
    val czth: String,
    val czzt: String,//操作状态
    val dept_id1: String,//警情所属交警队
    val fzjj: String,
    val gdzt: Boolean,//是否挂单
    val gis_x: String?,//X坐标
    val gis_y: String?,//Y坐标
    val id: String,//警情标识
    val jzjglxdm: String?, //建筑结构类型代码
    val lddwxx: String?,//领导单位信息
    val lxdh: String?, //联系电话
    val mark1: String, //标记
    val mark2: String, //标记
    val mark3: String, //标记
    val mhdw_id: String,
    val rslc: Int,
    val rsmj: Int,
    val rybks: Int,
    val sfcfbj: Boolean,
    val sfcszq: Boolean,
    val bjr: String? = null,
    val sfdz: String?,
    val sfyx: Boolean, //是否有效
    val sxkz: String, //属性控制
    val sxxx: List<Sxxx>,
    val sy: String, //事由
    val xcqk: String,
    val xzqdm: String,
    val ywqkbh: String, //业务情况标号
    val zhcs: String?,
    val zjbs: Int,
    val zqbh: String,
    val zrzcdx: String,
    val zxdd_id: String,
    val zysx: String?,
    val zy: Boolean,
    val clxx: List<ClXxData>
) {
}
