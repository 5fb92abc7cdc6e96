/*
 * A FilterList subclass adding optional lx, dj and zt strings, each null by default.
 */
package com.cn.talrovo.chinafree.wxz.model

class JqFilterList() :FilterList(){
    var lx: String?=null
    var dj: String? = null
    var zt: String? = null
}
