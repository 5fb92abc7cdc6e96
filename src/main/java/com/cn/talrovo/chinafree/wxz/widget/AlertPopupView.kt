/*
 * Shows a centered alert popup with an optional title, optional content, a close button and a
 * confirm button. Each button dismisses the popup and then calls its callback. Callers set the
 * text fields and callbacks, then call open. onCreate binds the layout, wires the buttons and
 * fills the views from the fields.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.databinding.XpoputAlertBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * 封装一个alert的弹窗
 */
class AlertPopupView(context: Context) : CenterPopupView(context) {
    var mVB: XpoputAlertBinding? = null

    var title: String = ""
    var content: String = ""
    var sureText: String = "确定"


    var onCloseClick: (() -> Unit)? = null
    var onSureClick: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        mVB = XpoputAlertBinding.bind(findViewById<View>(R.id.root))
        mVB?.run {
            //取消按钮
            close.setOnClickListener {
                // Debounce: a click counts only if at least 300 ms have passed since this button's
                // last counted click, so a quick double tap dismisses and calls back once.
                if (SystemClock.elapsedRealtime() - close.lastClickTime >= 300) {
                    close.lastClickTime = SystemClock.elapsedRealtime()
                    dismiss()
                    //回调函数返回
                    onCloseClick?.invoke()
                }
            }
            //确定按钮
            sure.setOnClickListener {
                if (SystemClock.elapsedRealtime() - sure.lastClickTime >= 300) {
                    sure.lastClickTime = SystemClock.elapsedRealtime()
                    dismiss()
                    //回调函数返回
                    onSureClick?.invoke()
                }
            }
            // The fields are read only here, so changes made after the popup is created do not
            // reach the views.
            bindData()
        }
    }

    private fun bindData() {
        mVB?.run {
            //标题不为空白才显示
            title.setVisibility(!this@AlertPopupView.title.isBlank())
            title.text = this@AlertPopupView.title
            content.text = this@AlertPopupView.content
            content.setVisibility(!this@AlertPopupView.content.isBlank())
            sure.text = this@AlertPopupView.sureText
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpoput_alert
    }

    override fun getMaxWidth(): Int {
        // Caps the width at 90% of the window width, e.g. 1080 px gives 972.
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }

    fun open() {
        XPopup.Builder(context).asCustom(this).show()
    }

}
