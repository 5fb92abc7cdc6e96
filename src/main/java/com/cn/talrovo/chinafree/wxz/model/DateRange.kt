/*
 * Optional start and end time strings, both null by default.
 */
package com.cn.talrovo.chinafree.wxz.model

data class DateRange(val startTime: String? = null,
                     val endTime: String? = null)
