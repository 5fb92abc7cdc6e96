package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The short "new message" tip that the message tab shows when a message arrives (it dismisses itself).
 */
class MessagePopupView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_new_message
}
