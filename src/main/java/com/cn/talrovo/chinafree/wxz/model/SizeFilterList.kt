/*
 * Extends FilterList with a nullable size that starts at 10.
 */
package com.cn.talrovo.chinafree.wxz.model

class SizeFilterList :FilterList() {
    var size:Int?=10
}
