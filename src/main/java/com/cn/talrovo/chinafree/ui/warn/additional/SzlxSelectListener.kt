/*
 * Puts the selected text on the stv_szlx view and sets the view's tag to the value
 * Constant.SZLX_KEY gives for that text. It mirrors JyztSelectListener, using stv_szlx and
 * SZLX_KEY instead.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.lxj.xpopup.interfaces.OnSelectListener

class SzlxSelectListener (private val listener: SzlxClickListener) : OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        listener.activity.findViewById<SuperTextView>(R.id.stv_szlx).setRightString(text)
        listener.activity.findViewById<SuperTextView>(R.id.stv_szlx).tag = Constant.SZLX_KEY[text]
    }

}
