/*
 * Shows the chosen text on the stv_jyzt view and stores the value Constant.JYZT_KEY gives for that
 * text as the view's tag. The view is looked up again for each of the two writes.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.lxj.xpopup.interfaces.OnSelectListener

class JyztSelectListener (private val listener: JyztClickListener) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        listener.activity.findViewById<SuperTextView>(R.id.stv_jyzt).setRightString(text)
        listener.activity.findViewById<SuperTextView>(R.id.stv_jyzt).tag = Constant.JYZT_KEY[text]

    }
}
