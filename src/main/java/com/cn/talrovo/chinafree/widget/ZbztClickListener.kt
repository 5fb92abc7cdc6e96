package com.cn.talrovo.chinafree.widget

import android.view.View
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.entity.arrayStr
import com.vincent.abcl.library_core.entity.drugZt

/** 装备状态点击监听器: the state's label is shown, its code (drugZt at the same position) is kept. */
class ZbztClickListener(private val popup: AddDrugPopupView) : View.OnClickListener {
    override fun onClick(v: View?) {
        XPopup.Builder(popup.context).asBottomList("请选择装备状态", arrayStr, null,
            OnSelectListener { position, text ->
                popup.findViewById<SuperTextView>(R.id.stv_zbzt).setRightString(text)
                popup.currentZT = drugZt[position]
            })
            .show()
    }
}
