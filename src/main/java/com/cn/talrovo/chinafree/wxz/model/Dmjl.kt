/*
 * Holds a flat set of nullable string fields, all null by default, with no behavior of its own.
 */
package com.cn.talrovo.chinafree.wxz.model

class Dmjl {
    var id: String? = null
    var dm_id: String? = null
    var mc: String? = null
    var bz: String? = null
    var dmsj:String?=null
    var dddept_id: String? = null
    var dept_id: String? = null
    var jtzt: String? = null
    var dept_name: String? = null
    var jtsj: String? = null
    var jtztmc: String? = null
}
