/*
 * Full-screen popup with one action line and a cancel line. Tapping the action runs clickListener,
 * if one is set, then dismisses the popup, while cancel only dismisses it.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.impl.FullScreenPopupView

open class BottomIosPopupView constructor(context: Context) : FullScreenPopupView(context) {
    private var textColor: Int = -1
    private var info: String? = null
    var clickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_ios_layout
    }

    /**
     * Reads info and textColor here, so setInfo and setTextColor must be called before the popup
     * is shown. A textColor of -1 keeps the layout's color.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        if (textColor != -1) {
            findViewById<TextView>(R.id.tv_mobile).setTextColor(textColor)
        }
        findViewById<TextView>(R.id.tv_mobile).text=info
        findViewById<TextView>(R.id.tv_mobile).setOnClickListener {
            clickListener?.let { it() }
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    fun setInfo(phone: String) {
        this.info = phone
    }

    fun setTextColor(color: Int) {
        this.textColor = color
    }

}
