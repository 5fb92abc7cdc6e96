/*
 * Formats epoch milliseconds as yyyy-MM-dd in the default time zone.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

import java.text.SimpleDateFormat
import java.util.Locale

fun formatDate(date: Long): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
