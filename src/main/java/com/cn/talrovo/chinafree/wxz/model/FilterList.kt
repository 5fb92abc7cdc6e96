/*
 * Open base class of mutable filter fields, all optional and null by default.
 */
package com.cn.talrovo.chinafree.wxz.model

open class FilterList(var current: Int? = null, var keyword: String? = null, var startTime: String? = null, var endTime: String? = null)
