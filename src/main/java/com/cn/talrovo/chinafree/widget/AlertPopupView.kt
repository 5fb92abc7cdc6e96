/*
 * Shows a centered XPopup dialog with an optional title and message, a confirm button and a close
 * control. Set title, content, sureText and the callbacks before calling open(), because onCreate
 * binds the layout, wires both buttons, then copies the text into the views only once. Each button
 * dismisses the popup before it runs its callback.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.cn.talrovo.chinafree.databinding.XpoputAlertBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.talrovo.pnas.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class AlertPopupView(context: Context) : CenterPopupView(context) {


    /**
     * Stays null until onCreate binds the layout, so bindData does nothing before then.
     */
    var mVB: XpoputAlertBinding? = null

    var title: String = ""
    var content: String = ""
    var sureText: String = "确定"

    var onSureClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null


    override fun onCreate() {
        super.onCreate()
        mVB = XpoputAlertBinding.bind(findViewById(R.id.root))

        mVB?.let {

            // Ignore repeated taps within 300 ms
            it.close.setOnClickListener {v->
                val diff = SystemClock.elapsedRealtime() - getLastClickTime(v)
                // A tap passes only if 300 ms or more have gone by since the last accepted tap on
                // this same view. For example, a second tap 120 ms later is dropped.
                if(diff >= 300) {
                    setLastClickTime(v, SystemClock.elapsedRealtime())
                    dismiss()
                    onCloseClick?.invoke()
                }
            }

            it.sure.setOnClickListener { v->
                val diff = SystemClock.elapsedRealtime() - getLastClickTime(v)
                if(diff >= 300) {
                    setLastClickTime(v, SystemClock.elapsedRealtime())
                    dismiss()
                    onSureClick?.invoke()
                }
            }

            bindData()
        }
    }

    private fun bindData() {
        mVB?.let {
            // A blank title or message hides its view, so a dialog with only a message shows no
            // empty title row.
            it.title.setVisibility(title.isNotBlank())
            it.title.text = title

            it.content.text = content
            it.content.setVisibility(content.isNotBlank())

            it.sure.text = sureText
        }

    }

    override fun getImplLayoutId(): Int {
        return com.cn.talrovo.chinafree.R.layout._xpoput_alert
    }

    override fun getMaxWidth(): Int {
        // Limits the dialog to 90% of the window width, for example 972 px on a 1080 px window.
        return (XPopupUtils.getWindowWidth(context) * 0.9f).toInt()
    }

    /**
     * Changes to the text properties after this call do not show, because they are read only in
     * onCreate.
     */
    fun open() {
        XPopup.Builder(context)
            .asCustom(this)
            .show()
    }
}
