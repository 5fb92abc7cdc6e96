/*
 * Extends FilterList with one optional lx string, null by default.
 */
package com.cn.talrovo.chinafree.wxz.model

class ZbFilter : FilterList() {
    var lx: String? = null
}
