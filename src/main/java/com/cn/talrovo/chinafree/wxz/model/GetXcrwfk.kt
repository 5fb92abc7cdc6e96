/*
 * A FilterList subclass adding a single required xcrwid string.
 */
package com.cn.talrovo.chinafree.wxz.model

class GetXcrwfk(
    val xcrwid: String) :FilterList()
