/*
 * Centered popup that shows the given tips text and hands that same string back to callback when
 * submitted. Its height is capped at half the screen height, and its width at 95% of the window
 * width.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.android.synthetic.main._xpopup_warn_tips.view.*

/**
 *    desc   : 告警提示弹窗
 */

class WarnTipsPopupView(val mContext: Context, val tips: String, val callback: (String)->Unit) : CenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_warn_tips
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Close only dismisses; submit dismisses and then invokes callback.
        iv_close.setOnClickListener { dismiss() }
        rtv_tips.text = tips
        sbtn_submit.setOnClickListener {
            dismiss()
            callback(tips)
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun getMaxHeight(): Int {
        // For example, a 2000px-tall screen caps the popup at 1000px.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .95f).toInt()
    }

}
