/*
 * On each SuperTextView click, opens CommonUtils.showJgDialog with the popup's context, using a
 * callback that ignores both of its arguments.
 */
package com.cn.talrovo.chinafree.widget

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.utils.CommonUtils

internal class SuperTextClickListener(private val popup: AddZddwPopupView) :
    SuperTextView.OnSuperTextViewClickListener {
    override fun onClickListener(it: SuperTextView) {
        CommonUtils.showJgDialog(popup.context) { _, _ ->
        }
    }

}
