package com.cn.talrovo.chinafree.ui.dispatch.model

/**
 * Every filter is optional and defaults to null, so callers set only the fields they need.
 */
class FilterList(val current: Int? = null, val keyword: String? = null, val startTime: String? = null, val endTime: String? = null)
