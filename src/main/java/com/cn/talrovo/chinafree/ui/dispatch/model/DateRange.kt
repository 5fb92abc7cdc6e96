/*
 * Optional start and end strings, both null by default, compared by value.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

data class DateRange (val startTime: String? = null, val endTime: String? = null)
