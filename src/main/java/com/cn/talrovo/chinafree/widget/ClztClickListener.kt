/*
 * Each access returns a new listener that opens a clzt bottom list and records the pick on
 * stv_clzt.
 */
package com.cn.talrovo.chinafree.widget

import android.view.View
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

/*** 车辆状态点击监听器*/
internal val CarStateSpPopupView.ClztClickListener: View.OnClickListener
    get() = View.OnClickListener {
    XPopup.Builder(context).asBottomList("请选择车辆状态", clztSelectName, null,
        OnSelectListener { position, text ->
            findViewById<SuperTextView>(R.id.stv_clzt).setRightString(clztSelectName[position])
            val view = findViewById<SuperTextView>(R.id.stv_clzt)
            // The code comes from the same index as the shown name, so clztSelect and
            // clztSelectName must line up.
            view.tag = clztSelect[position]
        })
        .show()
}
