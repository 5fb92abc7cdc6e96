/*
 * Shows each element's value under the title through DjBottomListPopupView, then passes the
 * element at the picked index to result.
 */
package com.cn.talrovo.chinafree.exptensions

import android.content.Context
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView

/**
 * 业务相关拓展
 */

fun List<Zd>.choose(context: Context, title: String, result: (Zd) -> Unit) {
    DjBottomListPopupView(
        context,
        title,
        map { it.value }.toTypedArray()
    ) { which ->
        result.invoke(this[which])
    }.open()
}
