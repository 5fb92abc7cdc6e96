/*
 * Plain holder of six nullable strings, all null until assigned.
 */
package com.cn.talrovo.chinafree.wxz.model

class Yjxx {
    var dj: String? = null
    var id: String? = null
    var jssj: String? = null
    var kssj: String? = null
    var mc: String? = null
    var sjxq: String? = null
}
